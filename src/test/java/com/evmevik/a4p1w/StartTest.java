/*
 * Launches the app through the package manager's launch intent, as its launcher icon does, and
 * checks the start path. The launcher screen schedules an hourly repeating alarm for AlarmReceiver
 * and then hands over to MainActivity. MainActivity opens on level one with its first picture, an
 * empty three-place answer and thirteen letter tiles, and the final println sums up that screen.
 */
package com.evmevik.a4p1w;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.evmevik.a4p1w.presentation.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

/**
 * Starts the app as its launcher does and shows the game screen it opens. Run alone, it is the
 * app's start command: it prints that screen.
 */
public class StartTest extends GameTestBase {
    @Test
    public void launcherSchedulesReminderThenOpensLevelOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName yields Class<?>, so the cast is unchecked; the class comes from the
        // manifest's launcher entry, not from a fixed name.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity loading = start(Robolectric.buildActivity(launcher, launch));

        // peekNextScheduledAlarm reads the soonest alarm without removing it; an interval of
        // INTERVAL_HOUR (3,600,000 ms) marks a repeating alarm, and its PendingIntent must target
        // AlarmReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        idle(5000);
        // MainActivity must have been started within those five seconds; building it from the
        // started intent passes any extras on to the game screen.
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = start(Robolectric.buildActivity(MainActivity.class, next));

        assertEquals("1", text(main, R.id.tv_level));
        assertEquals("209", text(main, R.id.tv_coins));
        assertEquals("___", slots(main));
        List<String> tiles = tiles(main);
        assertEquals(13, tiles.size());
        for (String letter : new String[]{"К", "О", "Т"}) assertEquals(true, tiles.contains(letter));
        ImageView picture = main.findViewById(R.id.image_0);
        // getCreatedFromResId gives the resource the drawable was loaded from, so the first
        // picture must be w_1_0.
        assertEquals(context.getResources().getIdentifier("w_1_0", "drawable", context.getPackageName()),
                shadowOf(picture.getDrawable()).getCreatedFromResId());

        System.out.println("Game screen: level " + text(main, R.id.tv_level) + ", coins " + text(main, R.id.tv_coins)
                + ", picture " + context.getResources().getResourceEntryName((Integer) picture.getTag())
                + " shown and three covered, answer " + slots(main) + ", tiles " + String.join(" ", tiles));
    }
}
