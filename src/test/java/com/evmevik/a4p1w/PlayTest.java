/*
 * Plays the word game on MainActivity by tapping letter tiles, whose letters fill the answer slots
 * in order. A full correct answer pays the level's reward, moves to the next level and starts
 * WinActivity, while a full wrong answer swings the slot row and pays nothing. Tapping a filled
 * slot returns its letter, the clean button empties every slot, and the tiles and slots survive a
 * restart on the same level. WordGenerator is also checked on its own: it deals thirteen tiles and
 * builds slots that point back at them.
 */
package com.evmevik.a4p1w;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evmevik.a4p1w.data.GameRepository;
import com.evmevik.a4p1w.data.WordGenerator;
import com.evmevik.a4p1w.logic.Tile;
import com.evmevik.a4p1w.logic.WordSlot;
import com.evmevik.a4p1w.presentation.ui.MainActivity;
import com.evmevik.a4p1w.presentation.ui.WinActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

public class PlayTest extends GameTestBase {
    private final GameRepository repository = new GameRepository(RuntimeEnvironment.getApplication());

    @Test
    public void solvingLevelOneOpensWinScreenThenLevelTwo() {
        MainActivity main = startMain();
        // Level 1's answer; each tap waits for its tile's slide before the next.
        tapTiles(main, "КОТ");

        assertEquals("КОТ", slots(main));
        Intent win = started(main, WinActivity.class);
        assertNotNull(win);
        assertEquals(Arrays.asList("К", "О", "Т"), win.getStringArrayListExtra("word"));
        // Level 1 pays 8 coins, so 209 becomes 217 and the level moves to 2 before the win screen
        // is shown.
        assertEquals(8, win.getIntExtra("reward", 0));
        assertEquals(217, repository.getCoins());
        assertEquals(2, repository.getLevel());

        WinActivity winActivity = start(Robolectric.buildActivity(WinActivity.class, win));
        winActivity.findViewById(R.id.btn_continue).performClick();
        assertTrue(winActivity.isFinishing());
        // Once the win screen is gone MainActivity shows level 2 with empty slots and the new
        // word's letters among the tiles.
        destroy(winActivity);

        assertEquals("2", text(main, R.id.tv_level));
        assertEquals("217", text(main, R.id.tv_coins));
        assertEquals("___", slots(main));
        assertTrue(tiles(main).containsAll(Arrays.asList("Д", "О", "М")));
    }

    @Test
    public void partialAnswerWaitsAndWrongAnswerSwingsWithoutReward() {
        MainActivity main = startMain();
        View row = letters(main).getTopLettersLayout();
        // A partly filled answer is not judged, so the row stays still.
        tapTiles(main, "ТО");
        assertEquals("ТО_", slots(main));
        assertEquals(0f, row.getRotation(), 0f);

        tapTiles(main, "К");
        assertEquals("ТОК", slots(main));
        // A full answer that is wrong turns the row, and neither coins nor level change.
        assertNotEquals(0f, row.getRotation(), 0f);
        assertNull(started(main, WinActivity.class));
        assertEquals(209, repository.getCoins());
        assertEquals(1, repository.getLevel());
    }

    @Test
    public void filledSlotGivesLetterBackAndCleanEmptiesAll() {
        MainActivity main = startMain();
        tapTiles(main, "КО");
        assertEquals("КО_", slots(main));

        // Tapping the filled first slot frees it; the next tapped tile fills that first empty
        // slot, not the end.
        tap(letters(main).getTopLetterViews().get(0));
        assertEquals("_О_", slots(main));
        tapTiles(main, "Т");
        assertEquals("ТО_", slots(main));

        // The clean button empties every slot in one go.
        main.findViewById(R.id.btn_clean).performClick();
        idle(300);
        assertEquals("___", slots(main));
        tapTiles(main, "КОТ");
        assertNotNull(started(main, WinActivity.class));
    }

    @Test
    public void sessionIsKeptAcrossRestartAndRebuiltForAnotherLevel() {
        MainActivity main = startMain();
        List<String> tiles = tiles(main);
        tapTiles(main, "О");
        destroy(main);

        MainActivity restarted = startMain();
        // Restarting on the same level restores the same tiles in the same order and the filled
        // slot.
        assertEquals(tiles, tiles(restarted));
        assertEquals("О__", slots(restarted));
        destroy(restarted);

        // A stored level unlike the saved session's makes the game deal a new board.
        repository.setLevel(2);
        MainActivity nextLevel = startMain();
        assertEquals("2", text(nextLevel, R.id.tv_level));
        assertEquals("___", slots(nextLevel));
        assertTrue(tiles(nextLevel).containsAll(Arrays.asList("Д", "О", "М")));
    }

    @Test
    public void lastLevelPaysNothingAndStaysAt200() {
        repository.setLevel(200);
        MainActivity main = startMain();
        // Level 200 is the last; solving it marks the win as last, pays nothing and keeps the
        // level at 200.
        tapTiles(main, "ПЛАНЕТА");

        Intent win = started(main, WinActivity.class);
        assertTrue(win.getBooleanExtra("isLastLevel", false));
        assertEquals(209, repository.getCoins());
        assertEquals(200, repository.getLevel());
    }

    @Test
    public void wordGeneratorDealsThirteenTilesAndSlotsPointAtThem() {
        WordGenerator generator = new WordGenerator();
        List<Tile> tiles = generator.generateLetters("МАМА");
        assertEquals(13, tiles.size());
        int letters = 0;
        for (Tile tile : tiles) {
            // A tile without positions is filler and never carries a letter of the word.
            if (tile.getPositions() == null) {
                assertFalse("МАМА".contains(tile.getLetter()));
            } else {
                // Each position is an index into the word where the tile's letter stands.
                for (int position : tile.getPositions()) assertEquals(tile.getLetter(), "МАМА".substring(position, position + 1));
                if (tile.getLetter().equals("М") || tile.getLetter().equals("А")) letters++;
            }
        }
        // The word's repeated letters take at least four tiles, one for each letter of the word.
        assertTrue(letters >= 4);

        // One slot per letter of the word, each empty at first, with -1 as its filled-from index.
        List<WordSlot> slots = generator.buildSlots("МАМА", tiles);
        assertEquals(4, slots.size());
        for (WordSlot slot : slots) {
            assertEquals(-1, slot.getIndex());
            assertFalse(slot.getPositions().isEmpty());
            // A slot's positions are indices into the tile list, each at a tile with the slot's
            // letter.
            for (int index : slot.getPositions()) assertEquals(slot.getLetter(), tiles.get(index).getLetter());
        }
    }
}
