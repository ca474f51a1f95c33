/*
 * Robolectric tests for the two paid helps on the Arcade screen, started from its blow_letter and
 * blow_solution buttons. Each tap is expected to open a confirmation dialog that quotes the price.
 * No leaves the coins untouched and yes spends them. When the coins are short, a toast appears
 * instead of the dialog.
 */
package info.priralor.logoquiz;

import static info.priralor.logoquiz.Quiz.letters;
import static info.priralor.logoquiz.Quiz.tap;
import static info.priralor.logoquiz.Quiz.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void removeALetterHidesAWrongTileForTwentyCoins() throws Exception {
        // 180 coins pay for nine removals at 20 each and leave 20 after the loop, so the final tap
        // is refused for lack of wrong tiles, not for lack of coins.
        Arcade arcade = Quiz.arcade(R.drawable.ford, 180).get();
        tap(arcade.findViewById(R.id.blow_letter));
        Dialog ask = Quiz.dialog();
        assertTrue(text(ask, R.id.msg).contains("20 coins"));
        tap(ask.findViewById(R.id.btn_no));
        assertFalse(ask.isShowing());
        assertEquals("180", text(arcade, R.id.available_coins));
        assertEquals(12, letters(arcade.gridViewSuggest).length());

        // The 8 tiles that are not in the answer go one by one.
        for (int removed = 1; removed <= 8; removed++) {
            tap(arcade.findViewById(R.id.blow_letter));
            tap(Quiz.dialog().findViewById(R.id.btn_yes));
            // After removal n the balance is 180 - 20n and n tiles are hidden; for example, 140
            // coins and 10 tiles after the second.
            assertEquals(String.valueOf(180 - 20 * removed), text(arcade, R.id.available_coins));
            assertEquals(12 - removed, letters(arcade.gridViewSuggest).length());
        }
        // Sorting makes the check independent of tile order: only d, f, o and r remain.
        assertEquals("dfor", sorted(letters(arcade.gridViewSuggest)));

        // Kept so that the final check can show the refused tap opened no new dialog.
        Dialog last = Quiz.dialog();
        tap(arcade.findViewById(R.id.blow_letter));
        assertEquals("Plus de lettres \u00e0 supprimer", ShadowToast.getTextOfLatestToast());
        assertSame(last, Quiz.dialog());
    }

    @Test
    public void shortCoinsOpenNoDialog() throws Exception {
        // 19 coins is one short of the 20 that removing a letter costs.
        Arcade arcade = Quiz.arcade(R.drawable.ford, 19).get();
        tap(arcade.findViewById(R.id.blow_letter));
        assertEquals("Solde insuffisant", ShadowToast.getTextOfLatestToast());
        assertNull(Quiz.dialog());
    }

    @Test
    public void solveTakesEightyCoinsAndWins() throws Exception {
        Arcade arcade = Quiz.arcade(R.drawable.ford, 100).get();
        tap(arcade.findViewById(R.id.blow_solution));
        Dialog ask = Quiz.dialog();
        assertTrue(text(ask, R.id.msg).contains("80 coins"));
        tap(ask.findViewById(R.id.btn_yes));
        // 100 - 80 = 20, and then the win adds 5, giving 25.
        assertEquals("25", text(arcade, R.id.available_coins));
        assertEquals("FORD", text(Quiz.dialog(), R.id.logo_name));
    }

    private static String sorted(String letters) {
        char[] chars = letters.toCharArray();
        java.util.Arrays.sort(chars);
        return new String(chars);
    }
}
