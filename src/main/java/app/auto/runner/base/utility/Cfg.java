/*
 * The reference screen that ScreenSchema scales layouts from: its dpi, width and height in pixels.
 * ScreenSchema.initcfg sets them.
 */
package app.auto.runner.base.utility;

public class Cfg {

    public static int densityDpi;
    public static int width;
    public static int height;
}
