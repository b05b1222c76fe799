/*
 * Sends Umeng events through MobclickAgent using one shared instance. Every getInstance call
 * replaces the static context, so events are sent with whichever context was passed last.
 */
package com.example.mybase.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class DataStatistics {

    private static Context mContext;
    private static DataStatistics mDataStatistics;

    public static DataStatistics getInstance(Context context) {
        mContext = context;
        if (mDataStatistics == null){
            mDataStatistics = new DataStatistics();
        }
        return mDataStatistics;
    }

    private DataStatistics(){

    }

    public void addUmengAction(String eventId, String name){
        Map<String, String> attributes = new HashMap<>();
        attributes.put("name", name);
        MobclickAgent.onEvent(mContext, eventId, attributes);
    }

    public void addUmengAction(String eventId){
        MobclickAgent.onEvent(mContext, eventId);
    }

    /**
     * Reports the gap as an integer value: the difference is divided by 1000 and truncated, so
     * times 2500 apart report 2. The attribute map holds one constant entry.
     */
    public void addUmengAction(String eventId, long startTime, long endTime){
        Map<String, String> attributes = new HashMap<>();
        attributes.put("name_action", "hhh");
        int bet = (int) ((endTime - startTime) / 1000);//值必须为整数
        MobclickAgent.onEventValue(mContext, eventId, attributes, bet);
    }
}
