/*
 * Carries an integer event key and an optional payload; the payload stays null with the
 * one-argument constructor.
 */
package com.example.mybase.utils;

/**
 * EventBus 事件：key 取 Flag.Event 里的编号，value 是附带的数据
 */
public class BaseEventData<T> {
    public int key;
    public T value;

    public BaseEventData(int key) {
        this.key = key;
    }

    public BaseEventData(int key, T value) {
        this.key = key;
        this.value = value;
    }
}
