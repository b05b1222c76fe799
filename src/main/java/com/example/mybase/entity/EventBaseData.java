/*
 * Carries a text payload with a type code and an optional index; the two-argument constructor
 * leaves index at its default of 0.
 */
package com.example.mybase.entity;

public class EventBaseData {
    public String info;
    public int type;
    public int index;

    public EventBaseData(String info, int type) {
        this.info = info;
        this.type = type;
    }

    public EventBaseData(String info, int index, int type) {
        this.info = info;
        this.index = index;
        this.type = type;
    }
}
