/*
 * The reference screen that ScreenSchema scales layouts from: its dpi, width and height in pixels.
 * It starts as 1920x1080 at 480 dpi; ScreenSchema.initcfg replaces it.
 */
package app.auto.runner.base.utility;

public class Cfg {

    public static int densityDpi = 480;
    public static int width = 1920;
    public static int height = 1080;
}
