/*
 * Application subclass used as a lazily created singleton that stores settings in a private
 * SharedPreferences file with Base64-encoded keys and values, throttles repeated clicks, and holds
 * fixed label arrays for detection, audit and dilution levels. The static save helpers turn a
 * setting into a string and pass it through getInstance().SaveEditor, so every setting is stored
 * with the same encoding in the same file, and GetEditorItem reverses that encoding. Each label
 * array stays null until its save method has run.
 */
package com.tencent.qcloud.tim.uikit.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

public class AppContext extends Application {
    /**
     * Double-checked creation under the class lock, so concurrent first callers share one object;
     * the instance methods use only the Context they are passed.
     */
    public static AppContext getInstance() {
        if (AppContext.mInstance == null) {
            synchronized (AppContext.class) {
                if (AppContext.mInstance == null) {
                    AppContext.mInstance = new AppContext();
                }
            }
        }
        return AppContext.mInstance;
    }

    private static AppContext mInstance;

    private static long mLastClickTime;

    /**
     * Returns true for a call less than 700 ms after the last accepted click and leaves the
     * timestamp unchanged, so the window counts from that click: clicks at T, T+500 and T+800 ms
     * give false, true, false. A zero or negative difference counts as not fast.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - mLastClickTime;
        if (0 < timeD && timeD < 700) {
            return true;
        }
        mLastClickTime = currentTime;
        return false;
    }

    public static String EditorName = "fseditor";

    public void SaveEditor(Context context, String key, String value) {
        SharedPreferences.Editor preferences = context.getSharedPreferences(EditorName, MODE_PRIVATE).edit();
        // Key and value are both Base64-encoded from their default-charset bytes, and the lookup
        // key must be encoded the same way; apply writes asynchronously.
        preferences.putString(Base64Helper.encode(key.getBytes()), Base64Helper.encode(value.getBytes()));
        preferences.apply();
    }

    public String GetEditorItem(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(EditorName, MODE_PRIVATE);
        key = Base64Helper.encode(key.getBytes());
        // A missing key yields the default empty string, and that is what gets decoded.
        String value = preferences.getString(key, "");
        try {
            return new String(Base64Helper.decode(value), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String[] diluLevels;// 设备稀释度
    private static String[] types;
    private static String[] detectionLevels;// 检测等级
    private static String[] auditLevels;// 审核等级

    //设定检测等级
    public static void saveDetection() {
        // Index 0 holds an empty string, so the four named levels sit at indexes 1 to 4; the array
        // is rebuilt on each call and takeDetection returns it by reference.
        detectionLevels = new String[]{"", "护士甲", "护士乙", "护士丙", "护士丁"};
    }

    //获得设定的检测等级
    public static String[] takeDetection() {
        return detectionLevels;
    }

    //设定审核等级
    public static void saveAudit() {
        auditLevels = new String[]{"", "审核A", "审核B", "审核C", "审核D"};
    }

    //获得设定的审核等级
    public static String[] takeAudit() {
        return auditLevels;
    }

    //设定设备稀释度
    public static void saveDilu() {
        diluLevels = new String[]{"无", "D1", "D2"};
    }

    //获得设定的设备稀释度
    public static String[] takeDilu() {
        return diluLevels;
    }

    //------------------------------------------------------------------------------//
    //                                     96MPP                                   //
    //----------------------------------------------------------------------------//
    public static void save96MPP(Context context, int set) {
        Gson gson = new Gson();
        String nJson = gson.toJson(set);
        AppContext.getInstance().SaveEditor(context, "96MPP", nJson);
    }

    //------------------------------------------------------------------------------//
    //                                   每次操作上次保存                             //
    //----------------------------------------------------------------------------//
    //样本设置保存
    public static void saveSampleSet(Context context, String set) {
        AppContext.getInstance().SaveEditor(context, "sampleSet", set);
    }

    //稀释设置保存
    public static void saveDiluSet(Context context, String set) {
        AppContext.getInstance().SaveEditor(context, "diluSet", set);
    }

    //测试设置保存
    public static void saveTest(Context context, String testSet) {
        AppContext.getInstance().SaveEditor(context, "test", testSet);
    }
}
