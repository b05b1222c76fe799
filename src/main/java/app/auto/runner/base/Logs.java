/*
 * Wraps android.util.Log with a shared level filter. v, d, i, w and e are skipped when LEVEL
 * exceeds 0, 1, 2, 3 and 4 respectively, so raising LEVEL silences the lower levels first; e.g.
 * LEVEL 2 drops v and d but keeps i, w and e.
 */
package app.auto.runner.base;

import android.util.Log;

public class Logs
{
    /**
     * The default 0 logs everything; 5 or more silences everything.
     */
    public static int LEVEL;

    /**
     * One-argument methods log under this tag, empty until setTag is called.
     */
    public static String TAG = "";

    public static void setTag(String tag )
    {
        TAG = tag;
    }
    public static long lastTime;
    public static long startTime;


    public static void v(String data)
    {
        if (LEVEL > 0)
            return;
        Log.v(TAG, data);

    }

    public static void d(String data)
    {

        if (LEVEL > 1)
            return;
        Log.d(TAG, data);
    }

    public static void i(String data)
    {
        if (LEVEL > 2)
            return;
        Log.i(TAG, data);
    }

    public static void w(String data)
    {
        if (LEVEL > 3)
            return;
        Log.w(TAG, data);
    }

    public static void e(String data)
    {

        if (LEVEL > 4)
            return;
        Log.e(TAG, data);

    }


    /**
     * The two-argument overloads use the same thresholds but log under the given tag.
     */
    public static void v(String tag,String data)
    {
        if (LEVEL > 0)
            return;
        Log.v(tag, data);

    }

    public static void d(String tag,String data)
    {
        if (LEVEL > 1)
            return;
        Log.d(tag, data);

    }

    public static void i(String tag,String data)
    {
        if (LEVEL > 2)
            return;
        Log.i(tag, data);
    }

    public static void w(String tag,String data)
    {
        if (LEVEL > 3)
            return;
        Log.w(tag, data);
    }

    public static void e(String tag,String data)
    {
        if (LEVEL > 4)
            return;
        Log.e(tag, data);
    }
}
