/*
 * Application subclass that holds static helpers: a double-click guard, Base64-wrapped
 * SharedPreferences storage in the fseditor file, label arrays filled on demand, and save methods
 * that write specific settings through SaveEditor. getInstance builds the shared instance with
 * double-checked locking the first time it is asked for.
 */
package com.dy.yzjs.ui.chat.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

public class AppContext extends Application {

    private static AppContext mInstance;


    public static AppContext getInstance() {
        if (mInstance == null) {
            synchronized (AppContext.class) {
                if (mInstance == null) {
                    mInstance = new AppContext();
                }
            }
        }
        return mInstance;
    }

    private static long mLastClickTime = 0;

    /**
     * Returns true when called again within 700 ms. A true result does not update mLastClickTime,
     * so the window is measured from the last accepted click. For example, after a click accepted
     * at 1000, calls at 1500 and 1690 return true; a call at 1700 gives 700, returns false and
     * becomes the new start. A difference of zero or less also counts as accepted.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        if (0 < timeD && timeD < 700) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }

    //键和值以Base64编码存取SharedPreferences
    public static String EditorName = "fseditor";

    public void SaveEditor(Context context, String key, String value) {

        SharedPreferences sp = context.getSharedPreferences(EditorName, Context.MODE_PRIVATE);

        SharedPreferences.Editor e = sp.edit();
        // Both the key and the value are encoded, so GetEditorItem must encode the key the same
        // way to find the entry.
        e.putString(Base64Helper.encode(key.getBytes()), Base64Helper.encode(value.getBytes()));
        e.apply();
    }

    public String GetEditorItem(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(EditorName, Context.MODE_PRIVATE);
        String value = sp.getString(Base64Helper.encode(key.getBytes()), "");
        try {
            // The value is read back as UTF-8; an UnsupportedEncodingException resets the result
            // to an empty string.
            value = new String(Base64Helper.decode(value), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            value = "";
        }
        return value;
    }

    private static String[] detection;

    /**
     * takeDetection returns null until this has run; slot 0 holds an empty entry, so the named
     * entries start at index 1.
     */
    public static void saveDetection() {
        detection = new String[]{"", "护士甲", "护士乙", "护士丙", "护士丁"};
    }

    public static String[] takeDetection() {
        return detection;
    }

    private static String[] audit;

    /**
     * Same layout as detection: takeAudit returns null until this has run, and slot 0 is empty.
     */
    public static void saveAudit() {
        audit = new String[]{"", "审核A", "审核B", "审核C", "审核D"};
    }

    public static String[] takeAudit() {
        return audit;
    }

    private static String[] dilu;

    /**
     * Unlike detection and audit, index 0 here holds a non-empty label.
     */
    public static void saveDilu() {
        dilu = new String[]{"无", "D1", "D2"};
    }

    public static String[] takeDilu() {
        return dilu;
    }

    //保存96MPP设置
    public static void save96MPP(Context context, int value) {
        //先用gson变成String
        Gson gson = new Gson();
        // An int serializes to its plain digits, so 96 is stored as the string "96" before
        // SaveEditor encodes it.
        String jsonValue = gson.toJson(value);
        //保存
        AppContext.getInstance().SaveEditor(context, "96MPP", jsonValue);
    }

    //填写样本数
    public static void saveSampleSet(Context context, String value) {
        // These wrappers pass the value straight to SaveEditor under a fixed key, so reading it
        // back needs GetEditorItem with the same key string.
        AppContext.getInstance().SaveEditor(context, "sampleSet", value);
    }

    //填写稀释信息
    public static void saveDiluSet(Context context, String value) {
        AppContext.getInstance().SaveEditor(context, "diluSet", value);
    }

    //测试
    public static void saveTest(Context context, String value) {
        AppContext.getInstance().SaveEditor(context, "test", value);
    }

    private static String[] type;

}
