package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 表情列表。既作整个返回（info 里是同样的 list），也作 BaseData 的 info 用，
 * 所以 info 的类型就是它自己
 */
public class LiveEmojiData extends BaseData<LiveEmojiData> implements Serializable {
    public List<EmojiData> list;

    public List<EmojiData> getList() {
        return list;
    }
}
