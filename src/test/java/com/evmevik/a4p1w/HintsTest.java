/*
 * Exercises the hints dialog that the hint button opens on MainActivity's first level, whose
 * answer is a three-letter word. Each test opens the dialog, taps one hint, moves the frame clock
 * on so animations end, then checks both the coins the repository holds and what the letter views
 * show. The prices read from the expected sums are 35 for opening a letter, 10 for removing one
 * and 150 for skipping, with 209 coins at the start. A hint is refused without charge when the
 * coins fall short, and a dialog gives at most one hint. Sharing a screenshot needs storage
 * permission first.
 */
package com.evmevik.a4p1w;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evmevik.a4p1w.data.GameRepository;
import com.evmevik.a4p1w.presentation.ui.MainActivity;
import com.evmevik.a4p1w.presentation.ui.WinActivity;
import com.evmevik.a4p1w.presentation.ui.game.hints.HintsFragment;
import com.evmevik.a4p1w.presentation.ui.game.letter.holder.bot.BotLetterView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class HintsTest extends GameTestBase {
    private final GameRepository repository = new GameRepository(RuntimeEnvironment.getApplication());

    /** Opens the hints dialog from the hint button and taps one of its buttons. */
    private static Dialog openAndTap(MainActivity main, int button) {
        // Clicks the toolbar button, waits for the fragment to attach, then finds its dialog by
        // the fragment's tag.
        main.findViewById(R.id.btn_hints).performClick();
        idle(100);
        Dialog dialog = dialog(main, HintsFragment.TAG);
        dialog.findViewById(button).performClick();
        return dialog;
    }

    @Test
    public void openLetterChargesAndPlacesRightLetterInFirstSlot() {
        MainActivity main = startMain();
        // Two letters go into the slots before the hint, so the hint must clear them as well as
        // place its own.
        tapTiles(main, "ТО");
        Dialog dialog = openAndTap(main, R.id.btn_open_letter);
        // 209 − 35 = 174; the charge is made on the tap, before the animation ends.
        assertEquals(209 - 35, repository.getCoins());
        idle(1000);

        // The two letters placed before are gone, and the first slot holds the word's first
        // letter.
        assertEquals("К__", slots(main));
        assertTrue(!dialog.isShowing());
        // An opened letter is fixed: tapping its slot does not give it back.
        tap(letters(main).getTopLetterViews().get(0));
        assertEquals("К__", slots(main));
    }

    @Test
    public void removeLetterTakesOneTileNotInTheWord() {
        MainActivity main = startMain();
        openAndTap(main, R.id.btn_remove_letter);
        assertEquals(209 - 10, repository.getCoins());
        idle(1000);

        int gone = 0;
        for (BotLetterView tile : letters(main).getBotLetterViews()) {
            // A removed tile stays in the layout with its letter faded out fully, so alpha 0 marks
            // it.
            if (tile.findViewById(R.id.tv_letter).getAlpha() == 0f) {
                gone++;
                assertTrue(!"КОТ".contains(text(tile, R.id.tv_letter)));
            }
        }
        // Exactly one tile goes, and it is never one of the answer's letters.
        assertEquals(1, gone);
        assertEquals("___", slots(main));
    }

    @Test
    public void skipCompletesTheLevel() {
        MainActivity main = startMain();
        Dialog dialog = openAndTap(main, R.id.btn_skip);
        idle(100);
        assertTrue(!dialog.isShowing());
        // 209 − 150 for the skip, plus the level's reward of 8, leaves 67.
        assertEquals(209 - 150 + 8, repository.getCoins());
        assertEquals(2, repository.getLevel());
        assertNotNull(started(main, WinActivity.class));
    }

    @Test
    public void tooFewCoinsChargesNothingAndOnlyOneHintPerDialog() {
        // 209 − 100 = 109 coins, too few for the 150 skip.
        repository.addCoins(-100);
        MainActivity main = startMain();
        Dialog dialog = openAndTap(main, R.id.btn_skip);
        idle(100);
        assertEquals("Недостаточно монет для использования подсказки", ShadowToast.getTextOfLatestToast());
        assertEquals(109, repository.getCoins());
        // The refused hint leaves the dialog open so that another one can be chosen.
        assertTrue(dialog.isShowing());

        // Removing a letter costs 10, taking 109 to 99.
        dialog.findViewById(R.id.btn_remove_letter).performClick();
        idle(50);
        dialog.findViewById(R.id.btn_open_letter).performClick();
        idle(1000);
        // The open-letter tap after it charges nothing and places nothing, because one dialog
        // gives one hint.
        assertEquals(99, repository.getCoins());
        assertEquals("___", slots(main));
    }

    @Test
    public void helpAsksForStorageAndSharesScreenshot() {
        MainActivity main = startMain();
        shadowOf(main).clearNextStartedActivities();
        Dialog dialog = openAndTap(main, R.id.btn_help);

        // The first tap asks for both storage permissions with request code 1 instead of sharing.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The permission request itself counts as a started activity, so it is taken off first;
        // nothing else was started.
        shadowOf(main).getNextStartedActivity(); // the permission dialog
        assertNull(shadowOf(main).getNextStartedActivity());

        // Granting only the write permission is enough for the next tap to share.
        shadowOf(main).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        idle(100);
        dialog.findViewById(R.id.btn_help).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The screenshot is saved as a JPEG whose name has only digits, underscores and dashes,
        // and the file is not empty.
        assertTrue(image.getLastPathSegment(), image.getLastPathSegment().matches("[0-9_-]+\\.jpg"));
        assertTrue(new File(image.getPath()).length() > 0);
    }
}
