/*
 * Drives the daily features of MainActivity through Robolectric: the once-a-day coin reward and
 * its streak, the rate prompt and its launch and age thresholds, the reminder AlarmReceiver posts,
 * and the press-back-twice exit. Each test first writes stored values through GameRepository, such
 * as timestamps moved back by whole days, and then starts the activity or calls the logic class
 * directly. The stored state and the clock set up each scenario, so the order of set-up calls
 * inside a test matters. Activities are started and destroyed by GameTestBase, which also moves
 * the frame clock on.
 */
package com.evmevik.a4p1w;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evmevik.a4p1w.data.BusProvider;
import com.evmevik.a4p1w.data.GameRepository;
import com.evmevik.a4p1w.data.event.CoinsChangedEvent;
import com.evmevik.a4p1w.data.event.LevelChangedEvent;
import com.evmevik.a4p1w.logic.DailyStreakTracker;
import com.evmevik.a4p1w.logic.RateDialog;
import com.evmevik.a4p1w.presentation.ui.LoadingActivity;
import com.evmevik.a4p1w.presentation.ui.MainActivity;
import com.evmevik.a4p1w.presentation.ui.RewardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

public class DailyTest extends GameTestBase {
    /**
     * Milliseconds in one day, used to move stored timestamps back by whole days.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shares the stored values with the activities, so a value set here before startMain is what
     * the app reads on launch.
     */
    private final GameRepository repository = new GameRepository(context);

    @Test
    public void firstStartPaysDailyRewardAndShowsIt() {
        // A fresh install starts with 200 coins, and the first daily reward adds 9, giving 209 and
        // a streak of one.
        MainActivity main = startMain();
        assertEquals(209, repository.getCoins());
        assertEquals(1, repository.getBonusesInARow());
        Intent intent = started(main, RewardActivity.class);
        assertEquals(9, intent.getIntExtra("rewardAmount", 0));

        RewardActivity reward = start(Robolectric.buildActivity(RewardActivity.class, intent));
        assertEquals("+9", text(reward, R.id.tv_reward_amout));
        assertEquals("Ежедневный бонус", text(reward, R.id.congrats_text));
        reward.findViewById(R.id.btn_continue).performClick();
        assertTrue(reward.isFinishing());

        // Without the intent extras the screen shows an empty amount, and continue leaves it open.
        RewardActivity bare = start(Robolectric.buildActivity(RewardActivity.class));
        assertEquals("", text(bare, R.id.tv_reward_amout));
        bare.findViewById(R.id.btn_continue).performClick();
        assertFalse(bare.isFinishing());

        // MainActivity subscribes to the bus while running, so these posts rewrite the toolbar
        // counts directly, whatever the repository holds.
        BusProvider.getBus().post(new CoinsChangedEvent(77));
        BusProvider.getBus().post(new LevelChangedEvent(12));
        assertEquals("77", text(main, R.id.tv_coins));
        assertEquals("12", text(main, R.id.tv_level));
    }

    @Test
    public void streakGrowsNextDayRestartsAfterGapAndPaysOncePerDay() {
        // A reward taken exactly one day earlier continues the streak from 3 to 4.
        repository.setDailyReward(System.currentTimeMillis() - DAY);
        repository.setBonusesInARow(3);
        startMain();
        assertEquals(4, repository.getBonusesInARow());
        // The expected sum reads as 200 plus (int)(4 × 1.8) = 7 plus 8, a reward of 15; for streak
        // 1 the same terms give 1 + 8 = 9, matching the first test.
        assertEquals(200 + (int) (4 * 1.8) + 8, repository.getCoins());
        // The reward was just paid today, so a second update returns -1 instead of a streak.
        assertEquals(-1, new DailyStreakTracker().updateStreak(context));

        // A gap of three days breaks the streak, which restarts at 1.
        repository.setDailyReward(System.currentTimeMillis() - 3 * DAY);
        assertEquals(1, new DailyStreakTracker().updateStreak(context));
        assertEquals(1, repository.getBonusesInARow());
    }

    @Test
    public void ratePromptWaitsForThreeLaunchesAndThreeDays() {
        // Stored count 1 becomes 2 on this start, and the first launch was four days ago, so only
        // the launch count is below the threshold.
        repository.setLaunchCount(1);
        repository.setDateFirstLaunch(System.currentTimeMillis() - 4 * DAY);
        startMain();
        // The prompt comes after a delay, so the clock is moved on past five seconds before
        // checking for it.
        idle(5100);
        assertEquals(2, repository.getLaunchCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Third launch, but the first launch is now only one day back, so the age check holds the
        // prompt back.
        repository.setDateFirstLaunch(System.currentTimeMillis() - DAY);
        startMain();
        idle(5100);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Fourth launch and four days old: both thresholds are met and the dialog shows.
        repository.setDateFirstLaunch(System.currentTimeMillis() - 4 * DAY);
        startMain();
        idle(5100);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(4, repository.getLaunchCount());
    }

    /**
     * Shows the prompt directly, bypassing the thresholds, and returns the dialog just created.
     */
    private AlertDialog prompt(MainActivity main) {
        new RateDialog().showRatePrompt(main);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void ratePromptButtons() {
        repository.setLaunchCount(5);
        repository.setDateFirstLaunch(System.currentTimeMillis() - 4 * DAY);
        MainActivity main = startMain();

        AlertDialog later = prompt(main);
        // The negative button only dismisses; it leaves the never-again flag unset, so the prompt
        // can come back.
        later.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(later.isShowing());
        assertFalse(repository.isDontShowAgain());

        // The positive button opens the store page for this package and sets the never-again flag.
        prompt(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("market://details?id=com.evmevik.a4p1w", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(repository.isDontShowAgain());
        long launches = repository.getLaunchCount();
        // With the flag set the prompt returns early, without even counting a launch.
        new RateDialog().showRatePrompt(main);
        assertEquals(launches, repository.getLaunchCount());

        repository.setDontShowAgain(false);
        // The neutral button also sets the flag after the test clears it.
        prompt(main).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(100);
        assertTrue(repository.isDontShowAgain());
    }

    @Test
    public void reminderOnlyWhenTheRewardDateIsBeforeToday() {
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Midnight today in UTC, the boundary the reminder compares the last reward date against.
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // A reward dated today at midnight counts as taken today, so no reminder is posted.
        repository.setDailyReward(today.getTimeInMillis());
        new AlarmReceiver().onReceive(context, new Intent());
        assertEquals(0, shadowOf(notifications).size());

        // One day earlier is before today, so a notification goes out on channel "3000" with a tap
        // that opens LoadingActivity.
        repository.setDailyReward(today.getTimeInMillis() - DAY);
        new AlarmReceiver().onReceive(context, new Intent());
        Notification notification = shadowOf(notifications).getNotification(0);
        assertEquals("3000", notification.getChannelId());
        assertEquals("Ежедневный бонус", shadowOf(notification).getContentTitle());
        assertEquals(LoadingActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void secondBackWithinTwoSecondsClosesAlsoAfterRecreationAndStopsTheLoops() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class);
        start(first);
        Bundle saved = new Bundle();
        first.saveInstanceState(saved);
        destroy(first.get());
        // MainActivity is rebuilt from saved state, as after a configuration change, and still
        // shows three empty slots.
        MainActivity main = start(Robolectric.buildActivity(MainActivity.class), saved);
        assertEquals("___", slots(main));
        main.onBackPressed();
        assertEquals("Нажмите повторно для выхода", ShadowToast.getTextOfLatestToast());
        // More than two seconds pass, so the next press only shows the toast again and restarts
        // the window.
        idle(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        idle(1000);
        // This press comes one second after the previous one, inside the window, so the activity
        // finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());

        View hints = main.findViewById(R.id.btn_hints), market = main.findViewById(R.id.view_add);
        destroy(main);
        // After destroy the repeating animations must be stopped, so nothing turns, moves or
        // scales the hint button or the market view.
        idle(16000);
        assertFalse(animated(17000, hints, market));
    }
}
