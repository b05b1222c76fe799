/*
 * Posts a notification that opens the given Intent when tapped. On Android 8.0 and later it first
 * registers a channel with id "1" and builds on that channel; earlier versions pass a null channel
 * id.
 */
package app.auto.runner.base.utility;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.aliang.auto.R;

public class NotifyUtil {

    public static void notify(Context context, String des, String con_title, Intent targethandle) {
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);;
        String channelId = null;
        // 8.0 以上需要特殊处理：为通知设置Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel on every call is allowed, because the system keeps one channel
            // per id.
            channelId = "1";
            NotificationChannel channel = new NotificationChannel(channelId, "Channel1", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);           //开启呼吸灯
            channel.setLightColor(Color.RED);     //设置呼吸灯颜色
            channel.setShowBadge(true);           //设置桌面图标显示角标
            manager.createNotificationChannel(channel);
        }
        // 获取通知构造器
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setContentInfo("补充内容");          //标签内容
        builder.setContentText(des);                      //内容文字
        builder.setContentTitle(con_title);                 //标题文字
        builder.setSmallIcon(R.mipmap.setup);          //设置图标
        builder.setTicker("新消息");
        builder.setAutoCancel(true);               //手动触摸取消
        builder.setWhen(System.currentTimeMillis());
        Intent intent = targethandle;
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent from
        // this method before making a new one. Older notifications with an equal intent then stop
        // launching it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pendingIntent);
        // 生成一个Notification
        Notification notification = builder.build();
        notification.vibrate = new long[]{0, 1000, 1000, 1000};  //设置震动（不震动--震动1秒--等待1秒--震动1秒）
        notification.ledARGB = Color.GREEN;                // LED颜色
        notification.ledOnMS = 1000; //闪光时间，毫秒
        notification.ledOffMS = 1000; //熄灭时间，毫秒
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        notification.defaults = Notification.DEFAULT_ALL;   //使用默认的声音、震动、闪光

        // 发起通知
        notificationManager.notify(VerifyCode.getVerifycode(), notification);
    }
}
