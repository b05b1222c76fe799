/*
 * Keeps lists of VideoDetailData in a static map shared across the whole process, keyed by the int
 * constants below, so one screen can store a list and another can read it back or drop it.
 */
package com.dy.yzjs.ui.live.activity;

import com.dy.yzjs.ui.live.data.VideoDetailData;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CacheListLive {
    public static final int RECOM = 0;
    public static final int HOME_SELF = 1;
    public static final int FAVOR = 2;
    public static final int FAVOR_PERSON_LIST = 3;
    public static final int VIDEO_SEARCH = 4;

    /**
     * TreeMap keeps keys sorted; get returns null for a key that was never put or was already
     * removed.
     */
    public static Map<Integer, List<VideoDetailData>> videoDetailDatas = new TreeMap<>();

    /**
     * The raw List parameter means any list is accepted without a compile-time element check.
     */
    public static void put(Integer integer, List list) {
        videoDetailDatas.put(integer, list);
    }

    public static List<VideoDetailData> get(Integer integer) {
        return videoDetailDatas.get(integer);
    }

    public static void remove(int key) {
        videoDetailDatas.remove(key);
    }
}
