/*
 * Rescales screen density so that layouts built for a reference screen, stored in Cfg by initcfg,
 * fit the real display. init reads the activity's display width, height and dpi once. It scales
 * the reference dpi by the ratio of the real screen diagonal to the reference diagonal, then
 * writes the result into the resources' DisplayMetrics. The static fields hold these results for
 * every caller, and clear makes the next init measure again. updateMetric later pushes the raw,
 * unscaled dpi back into the configuration.
 */
package app.auto.runner.base.utility;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import app.auto.AndroidInstance;

public class ScreenSchema extends AndroidInstance {
    public static int w;
    public static int h;
    public static int densityDpi;
    public static int rawdensityDpi;
    public static double sqrt;
    public static float density;
    private static boolean initialized;

    public static void updateMetric(Context context)
    {
        updateMetricPrivate(context);
    }

    private static void updateMetricPrivate(Context context)
    {
        DisplayMetrics dm = new DisplayMetrics();
        (((Activity) context).getWindowManager().getDefaultDisplay()).getMetrics(dm);
        // This is the dpi saved by init before scaling, so it stays 0 if init has not yet run.
        dm.densityDpi=rawdensityDpi;
        Configuration configuration = context.getResources().getConfiguration();
        context.getResources().updateConfiguration(configuration, dm);
    }

    public static void clear()
    {
        initialized=false;
    }

    public static void init(Context context)
    {
        initPrivate(context);
    }

    private static void initPrivate(Context context)
    {
        // Measurement happens only once per clear; later calls just reapply the stored values.
        if(!initialized)
        {
            initialized=true;
            w =((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
            h =((Activity)context).getWindowManager().getDefaultDisplay().getHeight();
            densityDpi=context.getResources().getDisplayMetrics().densityDpi;
            rawdensityDpi=densityDpi;
            density=context.getResources().getDisplayMetrics().density;
            // Scale the configured dpi by the ratio of the screen diagonal to the configured layout diagonal
            sqrt = Math.sqrt((float) (w * w + h * h));
            // Example: a 1080x1920 display against the 1920x1080 reference at 480 dpi has equal
            // diagonals, so the dpi stays 480 and the density is 3.0.
            Float assideratedDpi = Cfg.densityDpi * (float) (sqrt / Math.sqrt((float) (Cfg.width * Cfg.width + Cfg.height * Cfg.height)));
            Float assideratedDensity = assideratedDpi / (float) 160.0;
            densityDpi = assideratedDpi.intValue();
            density = assideratedDensity;
        }
        // The shared DisplayMetrics is changed in place, so later dp conversions through these
        // resources use the scaled values.
        if(context.getResources().getDisplayMetrics().densityDpi!=densityDpi)
        {
            context.getResources().getDisplayMetrics().densityDpi=densityDpi;
            context.getResources().getDisplayMetrics().density=density;
        }
    }

    public static void pop(Context context)
    {
        popPrivate(context);
    }

    private static void popPrivate(Context context)
    {
        ShareAlert.shareAlert((Activity)context,"dpi "+context.getResources().getDisplayMetrics().densityDpi+"\nwidth "+((Activity)context).getWindowManager().getDefaultDisplay().getWidth()+"\nheight "+((Activity)context).getWindowManager().getDefaultDisplay().getHeight()+"\n");
    }

    /**
     * This only stores the reference size; init must run afterwards, and after clear if it has
     * already run.
     */
    public static void initcfg(int layoutWidth,int layoutHeight,int layoutDpi)
    {
        Cfg.densityDpi=layoutDpi;
        Cfg.width=layoutWidth;
        Cfg.height=layoutHeight;
    }

    public static void initcfg(int cfgWidth, int cfgHeight, int cfgDensityDpi, Context context)
    {
        Cfg.densityDpi=cfgDensityDpi;
        Cfg.width=cfgWidth;
        Cfg.height=cfgHeight;
        boolean measured=initialized;
        int raw=rawdensityDpi;
        clear();
        init(context);
        if(measured) rawdensityDpi=raw;
    }

    public static void demo(Context context)
    {
        initcfg(1920,1080,480);
        init(context);
    }

    public static float getDensity()
    {
        return density;
    }

    @Override
    public AndroidInstance use(Object hoster, Object... arg) {
        return null;
    }
}
