/*
 * Plays a full MainActivity run on the easy setting: it reads the difficulty dialog that onCreate
 * opens, picks its first entry and solves thirty logos through the tiles. The screen must stay
 * open before each solve and be finishing after the thirtieth, with a toast that names the count.
 */
package info.priralor.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void anEasyRunEndsAfterThirtyLogos() throws Exception {
        MainActivity game = Quiz.open(R.id.btnMode2, MainActivity.class).get();
        // Once setup has run, the difficulty dialog is the latest dialog.
        AlertDialog choice = (AlertDialog) Quiz.dialog();
        ListView modes = choice.getListView();
        assertEquals(4, modes.getCount());
        assertEquals("Facile (30)", modes.getItemAtPosition(0));
        modes.performItemClick(modes.getChildAt(0), 0, 0);
        assertFalse(choice.isShowing());
        for (int solved = 1; solved <= 30; solved++) {
            assertFalse(game.isFinishing());
            // Spells the current drawable's resource entry name, which this test treats as the
            // answer.
            Quiz.spell(game, game.getResources().getResourceEntryName(game.imageSelected));
            Quiz.tap(Quiz.dialog().findViewById(R.id.btn_yes));
        }
        assertTrue(game.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("30"));
    }
}
