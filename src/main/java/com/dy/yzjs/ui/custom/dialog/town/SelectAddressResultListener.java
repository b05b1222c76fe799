package com.dy.yzjs.ui.custom.dialog.town;

/**
 * 同城地区选择的结果：地区名、地区 id 和级别（2 市、3 区县、4 乡镇）；
 * 关闭时三个都是 null。
 */
public interface SelectAddressResultListener {
    void selectAddressResult(String resultContent, String areaId, String level);
}
