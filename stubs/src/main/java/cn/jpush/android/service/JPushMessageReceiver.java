/*
 * Stand-in for JPush's JPushMessageReceiver: the base of the app's push receivers. JPush hands each
 * push to the receiver the manifest declares for cn.jpush.android.intent.RECEIVE_MESSAGE; a
 * notification push (one with an alert) shows as a system notification, and a tap on it opens the
 * app's launch screen, as JPush does for receivers that add no handling of their own.
 */
package cn.jpush.android.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

public class JPushMessageReceiver extends BroadcastReceiver {
    private static final String CHANNEL = "jpush";

    @Override
    public void onReceive(Context context, Intent intent) {
        String alert = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        if (alert == null) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) manager.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
        String title = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent tap = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = context.getApplicationInfo().icon;
        // One notification a push: each receiver JPush hands the push to shows it under its message id.
        manager.notify(String.valueOf(intent.getStringExtra(JPushInterface.EXTRA_MSG_ID)).hashCode(), new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title != null ? title : context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(alert)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }
}
