/*
 * Runs a FunCallback on the main thread by posting an empty message to a Handler bound to the main
 * Looper, so code on any thread can reach UI code.
 */
package app.auto.runner.base.utility;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.auto.runner.base.intf.FunCallback;

public class HandlerUtil {

        /**
         * When the main thread handles the message, calls setParam, simpleRun and onCallback in
         * that order, each with the context.
         */
        public static void sendEmptymessage(final Context aty, final FunCallback cb){

            new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    cb.setParam(aty);
                    cb.simpleRun(aty);
                    cb.onCallback(aty, null);
                    return false;
                }
            }).sendEmptyMessage(0);
        }

        /**
         * Same as above, but runs after delay milliseconds and skips onCallback. A new Handler is
         * created per call, so each call schedules independently.
         */
        public static void sendEmptymessageDelayed(final Activity aty, long delay, final FunCallback cb){

            new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    cb.setParam(aty);
                    cb.simpleRun(aty);
                    return false;
                }
            }).sendEmptyMessageDelayed(0,delay);
        }

}
