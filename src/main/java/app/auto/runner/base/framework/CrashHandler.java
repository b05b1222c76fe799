/*
 * Catches uncaught exceptions once init has installed it, and shows errors in a dialog on the
 * context given to init. errorDialog can also be called directly with an exception or a text.
 */
package app.auto.runner.base.framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;
    private static Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Remembers the context for the error dialog and installs this handler in front of the
     * current default one, which still receives every uncaught exception afterwards.
     */
    public void init(Context ctx) {
        context = ctx;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("CrashHandler", "uncaught exception in " + t.getName(), e);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }

    /**
     * Shows the stack trace of a Throwable, or the text of anything else, in a dialog on the main
     * thread. Without a usable activity context it is only logged.
     */
    public static void errorDialog(Object error) {
        final String text;
        if (error instanceof Throwable) {
            StringWriter sw = new StringWriter();
            ((Throwable) error).printStackTrace(new PrintWriter(sw));
            text = sw.toString();
        } else {
            text = String.valueOf(error);
        }
        Log.e("CrashHandler", text);
        final Context ctx = context;
        if (!(ctx instanceof Activity) || ((Activity) ctx).isFinishing()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(ctx).setTitle("错误").setMessage(text)
                        .setPositiveButton("确定", null).show();
            }
        });
    }
}
