/*
 * Two-int message holder whose constructor takes id before num, the reverse of the field order.
 */
package com.dy.yzjs.ui.live.data;

public class CommonBus {

    public int num;
    public int id;

    public CommonBus(int id, int num) {
        this.num = num;
        this.id = id;
    }
}
