/*
 * Posts a daily-bonus reminder notification when the reward date stored by GameRepository is
 * earlier than the start of the current UTC day. The receiver reads the stored date and truncates
 * the current UTC time to midnight. Only when the stored date comes first does it build a
 * notification whose tap opens LoadingActivity in a fresh task. No notification is posted when no
 * date is stored.
 */
package com.evmevik.a4p1w;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.evmevik.a4p1w.data.GameRepository;
import com.evmevik.a4p1w.presentation.ui.LoadingActivity;

import java.util.Calendar;
import java.util.TimeZone;

public class AlarmReceiver extends BroadcastReceiver {
    private static final String TAG = "AlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        GameRepository repo = new GameRepository(context);
        Calendar calendar = repo.getDailyRewardDate();
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The time of day is zeroed so the comparison below is by day, whatever the hour at which
        // the broadcast fires.
        now.set(Calendar.MILLISECOND, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.HOUR_OF_DAY, 0);
        // Remind the player only when the stored daily reward date lies before the truncated current UTC time
        if (calendar != null && calendar.before(now)) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder;
            // On API 26 and above a notification must name a channel, so channel "3000" is
            // registered with low importance before the builder is created; older versions use the
            // builder constructor without a channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "3000";
                NotificationChannel mChannel =
                        new NotificationChannel(channelId, "Channel Name",
                                NotificationManager.IMPORTANCE_LOW);
                mChannel.setDescription("Chanel Description");
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.BLUE);
                notificationManager.createNotificationChannel(mChannel);
                builder = new NotificationCompat.Builder(context,channelId);
            }else{
                builder = new NotificationCompat.Builder(context);
            }

            builder
                    .setSmallIcon(R.drawable.ic_logo)
                    .setContentTitle("Ежедневный бонус")
                    .setContentText("Скорее заходи в игру, чтобы получить его!")
                    .setAutoCancel(true);
            Intent intentToRepeat = new Intent(context, LoadingActivity.class);
            // NEW_TASK is needed to start an activity from a receiver's context, and CLEAR_TASK
            // drops any existing task so the app opens at its loading screen.
            intentToRepeat.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    intentToRepeat, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            // The fixed id 0 makes a later reminder replace this one instead of stacking.
            notificationManager.notify(0, builder.build());
        }
    }
}
