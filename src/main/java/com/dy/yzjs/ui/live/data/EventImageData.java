/*
 * Pairs a path with a local string, both set once through the constructor and left public.
 */
package com.dy.yzjs.ui.live.data;

public class EventImageData {

    public String path;
    public String local;

    public EventImageData(String path, String local) {
        this.path = path;
        this.local = local;
    }
}
