/*
 * Drives the win screen, interstitials and the banner against ad classes that report loads on the
 * main looper and log under tag "Ads". win opens WinActivity with a three-letter word and a reward
 * of 8, logged counts the ad log lines, and GameEvents counts Otto GameEvent posts. Removing the
 * active network makes a rewarded-ad load fail.
 */
package com.evmevik.a4p1w;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.evmevik.a4p1w.data.BusProvider;
import com.evmevik.a4p1w.data.GameRepository;
import com.evmevik.a4p1w.data.event.GameEvent;
import com.evmevik.a4p1w.logic.AdPreferences;
import com.evmevik.a4p1w.logic.InterstitialAds;
import com.evmevik.a4p1w.presentation.ui.WinActivity;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.top.TopLetterView;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WinTest extends GameTestBase {
    private final Context context = RuntimeEnvironment.getApplication();
    private final GameRepository repository = new GameRepository(context);

    /** Starts the win screen with the extras that LettersHolderPresenter sends. */
    private WinActivity win(boolean isLastLevel) {
        Intent intent = new Intent(context, WinActivity.class);
        intent.putStringArrayListExtra("word", new ArrayList<>(Arrays.asList("К", "О", "Т")));
        intent.putExtra("isLastLevel", isLastLevel);
        intent.putExtra("reward", 8);
        return start(Robolectric.buildActivity(WinActivity.class, intent));
    }

    /**
     * getIdentifier returns 0 for an unknown name and findViewById(0) gives null, so top_letter_0
     * to top_letter_9 must all exist or the loop throws.
     */
    private int getId(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /**
     * Matches by prefix because the interstitial log appends the ad unit id; ShadowLog keeps every
     * entry of a test, so counts only grow.
     */
    private static int logged(String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) if (item.msg.startsWith(text)) count++;
        return count;
    }

    public static class GameEvents {
        int count;

        @Subscribe
        public void onGame(GameEvent event) {
            count++;
        }
    }

    @Test
    public void winScreenShowsWordDoublesRewardAndPostsGameEventOnClose() {
        WinActivity activity = win(false);
        StringBuilder word = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            TopLetterView letter = activity.findViewById(getId("top_letter_" + i));
            if (letter.getVisibility() == View.VISIBLE) word.append(text(letter, R.id.tv_letter));
        }
        assertEquals("КОТ", word.toString());
        assertEquals("+8", text(activity, R.id.tv_coins));

        // The load result is posted to the main looper, so right after the click the screen is
        // still loading; idle lets it finish, and showing grants the reward and closes at once.
        activity.findViewById(R.id.double_reward).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.double_reward).getVisibility());
        idle(100);
        // Against the 200 coins left after the failed load below, 216 means doubling adds 16,
        // twice the reward, matching "+16".
        assertEquals(216, repository.getCoins());
        assertEquals("+16", text(activity, R.id.tv_coins));
        assertEquals("Награда удвоена", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_view).getVisibility());

        // Registered only around close and destroy, so a count of 1 means exactly one GameEvent
        // was posted there.
        GameEvents events = new GameEvents();
        BusProvider.getBus().register(events);
        activity.findViewById(R.id.btn_continue).performClick();
        assertTrue(activity.isFinishing());
        destroy(activity);
        BusProvider.getBus().unregister(events);
        assertEquals(1, events.count);
        idle(3000);
        assertFalse(animated(3500, activity.findViewById(R.id.double_reward)));
    }

    @Test
    public void lastLevelShowsEndOfGameWithoutReward() {
        WinActivity activity = win(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.end_game_text).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.reward_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.double_reward).getVisibility());
    }

    @Test
    public void failedAdLoadBringsTheButtonBack() {
        // With no active network the rewarded ad fails to load with code 2, so no reward is
        // granted.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WinActivity activity = win(false);
        activity.findViewById(R.id.double_reward).performClick();
        idle(100);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.double_reward).getVisibility());
        assertEquals(200, repository.getCoins());
        assertEquals("+8", text(activity, R.id.tv_coins));
    }

    @Test
    public void interstitialOnEvenLevelsFollowsTheAdFlag() {
        // Levels 3 and 4 together must show exactly one interstitial, and the level read back
        // afterwards is 4.
        new InterstitialAds().onLevelCompleted(context, 3);
        new InterstitialAds().onLevelCompleted(context, 4);
        idle(100);
        assertEquals(1, logged("interstitial shown"));
        assertEquals(4, repository.getLevel());

        // With the flag cleared, level 6 adds no interstitial, so the cumulative count stays 1,
        // while the level is still saved.
        new AdPreferences().setAdShown(context, false);
        new InterstitialAds().onLevelCompleted(context, 6);
        idle(100);
        assertEquals(1, logged("interstitial shown"));
        assertEquals(6, repository.getLevel());
    }

    @Test
    public void bannerIsRequestedFiveSecondsAfterStartOnlyWithTheAdFlag() {
        // No banner by 4.5 s, one by 5.5 s; with the flag cleared a second main screen adds none
        // in 6 s.
        startMain();
        idle(4500);
        assertEquals(0, logged("banner requested"));
        idle(1000);
        assertEquals(1, logged("banner requested"));

        new AdPreferences().setAdShown(context, false);
        startMain();
        idle(6000);
        assertEquals(1, logged("banner requested"));
    }
}
