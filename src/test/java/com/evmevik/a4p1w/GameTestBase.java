package com.evmevik.a4p1w;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evmevik.a4p1w.presentation.ui.MainActivity;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.LettersHolderView;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.bot.BotLetterView;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.top.TopLetterView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts MainActivity as the app does and drives its game screen. Every activity started here is
 * destroyed after the test, so nothing stays registered on the app's one bus. Frames come only as
 * the clock is moved on, as the app's animations repeat for ever.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    protected <T extends android.app.Activity> T start(ActivityController<T> controller) {
        return start(controller, null);
    }

    /** Starts the activity as the system brings it back from its saved state, or afresh without one. */
    protected <T extends android.app.Activity> T start(ActivityController<T> controller, android.os.Bundle saved) {
        controllers.add(controller);
        if (saved == null) controller.setup(); else controller.setup(saved);
        idle(50); // the first frame attaches the views
        return controller.get();
    }

    protected MainActivity startMain() {
        return start(Robolectric.buildActivity(MainActivity.class));
    }

    /** Destroys a started activity, as the system does once it has finished. */
    protected void destroy(android.app.Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) destroy(controller);
        }
        idle(300);
    }

    private static void destroy(ActivityController<?> controller) {
        if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
    }

    /** The dialog of the dialog fragment that MainActivity shows under this tag. */
    protected static android.app.Dialog dialog(MainActivity main, String tag) {
        return ((android.support.v4.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** The next activity of this class that the given one started, skipping others before it. */
    protected static android.content.Intent started(android.app.Activity from, Class<?> activity) {
        android.content.Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().equals(activity.getName())) return intent;
        }
        return null;
    }

    @After
    public void destroyActivities() {
        for (int i = controllers.size() - 1; i >= 0; i--) destroy(controllers.get(i));
        idle(1000);
    }

    /** Moves the clock on frame by frame, so that animations run their course. */
    protected static void idle(long millis) {
        for (long t = 0; t < millis; t += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Moves the clock on as idle does, and tells whether an animation turned, moved or scaled a view. */
    protected static boolean animated(long millis, View... views) {
        boolean moved = false;
        for (long t = 0; t < millis; t += 16) {
            idle(16);
            for (View v : views) moved |= v.getRotation() != 0 || v.getTranslationX() != 0 || v.getScaleX() != 1;
        }
        return moved;
    }

    protected static LettersHolderView letters(MainActivity activity) {
        return activity.findViewById(R.id.letters_holder);
    }

    protected static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The answer slots shown: their letters, "_" for an empty one. */
    protected static String slots(MainActivity activity) {
        StringBuilder out = new StringBuilder();
        for (TopLetterView slot : letters(activity).getTopLetterViews()) {
            if (slot.getVisibility() != View.VISIBLE) continue;
            String letter = text(slot, R.id.tv_letter);
            out.append(letter.isEmpty() ? "_" : letter);
        }
        return out.toString();
    }

    /** The letters of the thirteen tiles, in screen order. */
    protected static List<String> tiles(MainActivity activity) {
        List<String> out = new ArrayList<>();
        for (BotLetterView tile : letters(activity).getBotLetterViews()) out.add(text(tile, R.id.tv_letter));
        return out;
    }

    /** Taps the tile of each letter in turn, a tile not used before, and waits for its slide. */
    protected static void tapTiles(MainActivity activity, String word) {
        List<BotLetterView> views = letters(activity).getBotLetterViews();
        boolean[] used = new boolean[views.size()];
        for (char c : word.toCharArray()) {
            for (int i = 0; i < views.size(); i++) {
                if (!used[i] && text(views.get(i), R.id.tv_letter).equals(String.valueOf(c))) {
                    used[i] = true;
                    tap(views.get(i));
                    break;
                }
            }
        }
    }

    protected static void tap(View letterView) {
        letterView.findViewById(R.id.rl_letter_holder).performClick();
        idle(300);
    }
}
