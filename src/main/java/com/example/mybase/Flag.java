/*
 * Process-wide static values: a mutable app size and the integer keys that EventBus events carry.
 */
package com.example.mybase;

/**
 * 全局标记
 */
public class Flag {

    /**
     * 安装包大小（MB），检查更新时写入
     */
    public static double APP_SIZE;

    /**
     * EventBus 事件编号，见 BaseEventData.key
     */
    public static class Event {
        /**
         * The keys must stay distinct, since a receiver tells events apart by them; WECHAT_PAY
         * carries the pay result code as its value.
         */
        public static final int WECHAT_PAY = 1;
        public static final int SELECT_ADDRESS = 2;
        public static final int SELECT_ADDRESS_MORE = 3;
        public static final int SELECT_ADDRESS_INTEGRAL = 4;
        public static final int SELECT_BANK_CARD = 5;
        public static final int JUMP_TAB1 = 7;
        public static final int JUMP_TAB2 = 8;
        public static final int JUMP_LOGIN = 9;
        public static final int VIDEO_GO = 10;
    }
}
