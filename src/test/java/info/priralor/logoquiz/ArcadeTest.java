/*
 * Robolectric tests that play Arcade through its own views, starting from a logo and coin balance
 * that Quiz.arcade stores beforehand. They check how tiles move between the suggestion grid and
 * the answer slots. They also check that a right answer adds coins and opens the win dialog, whose
 * yes button advances the level, and that wrong answers toast and vibrate without costing coins.
 * The last test checks that progress survives leaving and reopening the screen.
 */
package info.priralor.logoquiz;

import static info.priralor.logoquiz.Quiz.letters;
import static info.priralor.logoquiz.Quiz.spell;
import static info.priralor.logoquiz.Quiz.tap;
import static info.priralor.logoquiz.Quiz.text;
import static info.priralor.logoquiz.Quiz.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArcadeTest {

    @Test
    public void tilesFillTheFirstEmptySlotsAndFilledSlotsGiveThemBack() throws Exception {
        Arcade arcade = Quiz.arcade(R.drawable.ford, 100).get();
        assertEquals("Q.1", text(arcade, R.id.level));
        assertEquals("100", text(arcade, R.id.available_coins));
        // Four blanks, one empty slot per letter of ford, which Quiz.letters shows as spaces.
        assertEquals("    ", letters(arcade.gridViewAnswer));
        String tiles = letters(arcade.gridViewSuggest);
        // Twelve tiles, and every letter of the answer must be among them so that the logo can be
        // spelled.
        assertEquals(12, tiles.length());
        for (char letter : "ford".toCharArray()) {
            assertTrue(tiles.indexOf(letter) >= 0);
        }

        spell(arcade, "od");
        // Slots fill in tap order; each used tile turns invisible and drops out of Quiz.letters,
        // so 12 - 2 = 10 tiles remain.
        assertEquals("od  ", letters(arcade.gridViewAnswer));
        assertEquals(10, letters(arcade.gridViewSuggest).length());
        assertEquals(-1, letters(arcade.gridViewSuggest).indexOf('o'));

        // Emptying slot 0 gives its o back as a tile (10 + 1 = 11) and leaves a gap; the next
        // tile, f, fills that first gap instead of going after d.
        tap(arcade.gridViewAnswer.getChildAt(0));
        assertEquals(" d  ", letters(arcade.gridViewAnswer));
        assertEquals(11, letters(arcade.gridViewSuggest).length());
        tap(tile(arcade, 'f'));
        assertEquals("fd  ", letters(arcade.gridViewAnswer));
    }

    @Test
    public void aCorrectAnswerWinsAndItsDialogStartsTheNextRoundOnce() throws Exception {
        Arcade arcade = Quiz.arcade(R.drawable.ford, 100).get();
        spell(arcade, "ford");
        // A win adds five coins, 100 to 105.
        assertEquals("105", text(arcade, R.id.available_coins));
        Dialog win = Quiz.dialog();
        assertTrue(win instanceof PopupWinActivity);
        assertEquals("FORD", text(win, R.id.logo_name));

        tap(win.findViewById(R.id.btn_yes));
        assertFalse(win.isShowing());
        assertEquals("Q.2", text(arcade, R.id.level));
        // The next round deals a fresh 12 tiles and as many empty slots as the new answer has
        // letters.
        assertEquals(12, letters(arcade.gridViewSuggest).length());
        assertEquals(arcade.answer.length, letters(arcade.gridViewAnswer).length());
        assertEquals("", letters(arcade.gridViewAnswer).trim());
    }

    @Test
    public void aWrongAnswerVibratesAndSaysHowCloseItIs() throws Exception {
        Arcade arcade = Quiz.arcade(R.drawable.ford, 100).get();
        Vibrator vibrator = (Vibrator) arcade.getSystemService(Context.VIBRATOR_SERVICE);
        spell(arcade, "frod");
        // frod has the right letters in the wrong order, which earns the near-miss toast, a 300 ms
        // vibration and no win dialog.
        assertEquals("Presque!", ShadowToast.getTextOfLatestToast());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        assertNull(Quiz.dialog());

        for (int i = 0; i < 4; i++) {
            tap(arcade.gridViewAnswer.getChildAt(i));
        }
        // With all four slots handed back, removing every f, o, r and d leaves tiles whose first
        // four letters share nothing with the answer.
        String others = letters(arcade.gridViewSuggest).replaceAll("[ford]", "");
        spell(arcade, others.substring(0, 4));
        assertEquals("Mauvaise r\u00e9ponse!", ShadowToast.getTextOfLatestToast());
        // The shadow vibrator reports the latest length, so 600 ms marks the wrong-answer case;
        // the coins stay at 100 through both misses.
        assertEquals(600, shadowOf(vibrator).getMilliseconds());
        assertEquals("100", text(arcade, R.id.available_coins));
    }

    @Test
    public void backLeavesAndTheProgressComesBackNextTime() throws Exception {
        ActivityController<Arcade> controller = Quiz.arcade(R.drawable.ford, 100);
        Arcade arcade = controller.get();
        spell(arcade, "ford");
        tap(Quiz.dialog().findViewById(R.id.btn_yes));
        // Read after the round has advanced, so the check below concerns the second logo, not
        // ford.
        int logo = arcade.imageSelected;

        tap(arcade.findViewById(R.id.back));
        assertTrue(arcade.isFinishing());
        // Takes the first screen through pause, stop and destroy before a new one starts, as
        // leaving does on a device.
        controller.pause().stop().destroy();

        // The test stores no preferences here, so Q.2, 105 coins and the same logo can only come
        // from what the first visit left.
        Arcade again = Quiz.open(R.id.btnMode1, Arcade.class).get();
        assertEquals("Q.2", text(again, R.id.level));
        assertEquals("105", text(again, R.id.available_coins));
        assertEquals(logo, again.imageSelected);
    }
}
