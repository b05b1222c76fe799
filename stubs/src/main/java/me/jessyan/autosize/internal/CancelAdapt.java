/* Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan.autosize.internal): marks a screen that is not resized; nothing resizes here. */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
