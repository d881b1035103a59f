/*
 * Splash screen: it stays fullscreen for 5 s, and in that time it initializes Mobile Ads,
 * schedules an hourly broadcast to AlarmReceiver, and then starts MainActivity and finishes
 * itself. The delayed start is posted on the handler field, and onDestroy clears that handler, so
 * the game is launched only if this activity is still alive when the 5 s are up.
 */
package com.evmevik.a4p1w.presentation.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;

import com.evmevik.a4p1w.AlarmReceiver;
import com.evmevik.a4p1w.R;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;
import java.util.TimeZone;

public class LoadingActivity extends AppCompatActivity {

    private static final String TAG = "LoadingActivity";
    /**
     * The Handler is created while the activity is constructed on the UI thread, so it is tied to
     * the main looper; onDestroy uses it to drop the pending launch.
     */
    private final Handler handler = new Handler();

    /**
     * The PendingIntent has request code 0 and no flags, so every run yields an equal
     * PendingIntent and setRepeating replaces the earlier alarm rather than adding one. Each
     * launch therefore moves the first trigger forward again.
     */
    private void scheduleAlarm() {

        Intent intent = new Intent(getApplicationContext(), AlarmReceiver.class);
        final PendingIntent pIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, 0);

        AlarmManager alarm = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // getTimeInMillis is epoch time, so the UTC zone does not change the trigger. The alarm
        // first fires one hour from now and then hourly: started at 10:15, it fires at 11:15,
        // 12:15 and so on.
        calendar.add(Calendar.HOUR_OF_DAY, 1);

        // Start every hour
        alarm.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_HOUR, pIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        //set fullscreen view
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //hide actionbar
        if(getSupportActionBar() != null)
            getSupportActionBar().hide();

        //init mobile ads
        try {
            MobileAds.initialize(
                    getApplicationContext(),
                    getResources().getString(R.string.app_id));
        } catch (Exception exception) {
            // A failed init is logged and loading continues; String.valueOf turns a null message
            // into the text "null".
            Log.e(TAG, String.valueOf(exception.getMessage()));
        }

        //schedule the hourly alarm
        scheduleAlarm();

        //move to the game with some delay
        handler.postDelayed(new Runnable(){
            @Override
            public void run() {
                Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(myIntent);
                finish();
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        // Leaving the loading screen before the delay ends starts no game.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
