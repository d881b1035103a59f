/*
 * Covers the four pictures of a level on MainActivity: the first shows from the start and the
 * others sit under covers. Tapping a cover reveals the next picture in order, whichever slot was
 * tapped, and that choice is saved for the next start. Tapping a shown picture opens ImageActivity
 * with the shown pictures' resources. Each revealed picture lowers the level's reward.
 */
package com.evmevik.a4p1w;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.evmevik.a4p1w.presentation.ui.ImageActivity;
import com.evmevik.a4p1w.presentation.ui.MainActivity;
import com.evmevik.a4p1w.presentation.ui.WinActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class PicturesTest extends GameTestBase {
    /**
     * Resolves the drawable named for a level and picture index, or 0 if there is none.
     */
    private static int picture(int level, int i) {
        Context context = RuntimeEnvironment.getApplication();
        return context.getResources().getIdentifier("w_" + level + "_" + i, "drawable", context.getPackageName());
    }

    private static Integer shown(View root, int id) {
        ImageView image = root.findViewById(id);
        // The resource a view's drawable was created from, or null while the slot shows nothing.
        return image.getDrawable() == null ? null : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void coverRevealsPictureWhichOpensFullScreen() {
        MainActivity main = startMain();
        View root = main.getWindow().getDecorView();
        assertEquals(Integer.valueOf(picture(1, 0)), shown(root, R.id.image_0));
        assertNull(shown(root, R.id.image_1));

        // Uncovering the second slot hides its cover and shows picture 1 of the level.
        main.findViewById(R.id.cover_1).performClick();
        idle(100);
        assertEquals(View.GONE, main.findViewById(R.id.cover_1).getVisibility());
        assertEquals(Integer.valueOf(picture(1, 1)), shown(root, R.id.image_1));

        main.findViewById(R.id.image_1).performClick();
        Intent intent = started(main, ImageActivity.class);
        // The viewer gets the tapped picture and the list of all pictures shown so far, in order
        // of reveal.
        assertEquals(picture(1, 1), intent.getIntExtra("clickedImage", 0));
        assertEquals(Arrays.asList(picture(1, 0), picture(1, 1)), intent.getIntegerArrayListExtra("resIds"));

        ImageActivity viewer = start(Robolectric.buildActivity(ImageActivity.class, intent));
        assertEquals(Integer.valueOf(picture(1, 1)), shown(viewer.getWindow().getDecorView(), R.id.image_0));
        viewer.findViewById(R.id.root).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void unlockedPicturesAreKeptAndLowerTheReward() {
        MainActivity main = startMain();
        // Cover 2 is tapped first, so picture 1 lands in slot 2, not in slot 1.
        main.findViewById(R.id.cover_2).performClick();
        idle(100);
        destroy(main);

        MainActivity restarted = startMain();
        View root = restarted.getWindow().getDecorView();
        // After a restart the revealed picture stays in the slot it was shown in, and the
        // untouched cover stays.
        assertEquals(Integer.valueOf(picture(1, 1)), shown(root, R.id.image_2));
        assertEquals(View.GONE, restarted.findViewById(R.id.cover_2).getVisibility());
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.cover_1).getVisibility());

        tapTiles(restarted, "КОТ");
        // With one more picture uncovered the reward falls from 8 to 6, and the toolbar shows 209
        // + 6 = 215.
        assertEquals(6, started(restarted, WinActivity.class).getIntExtra("reward", 0));
        assertEquals(209 + 6, Integer.parseInt(text(restarted, R.id.tv_coins)));
    }
}
