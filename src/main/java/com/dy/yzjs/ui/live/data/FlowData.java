/*
 * Wraps a single text string, txt, which the constructor sets.
 */
package com.dy.yzjs.ui.live.data;

public class FlowData {

    public String txt;

    public FlowData(String txt) {
        this.txt = txt;
    }
}
