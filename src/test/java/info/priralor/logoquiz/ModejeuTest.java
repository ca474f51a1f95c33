/*
 * Checks that the launcher's first mode button leads to Arcade and the second to MainActivity;
 * Quiz.open also asserts that the mode screen finishes.
 */
package info.priralor.logoquiz;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModejeuTest {

    @Test
    public void eachModeButtonOpensItsScreenAndClosesTheModes() throws Exception {
        assertEquals(Arcade.class, Quiz.open(R.id.btnMode1, Arcade.class).get().getClass());
        assertEquals(MainActivity.class, Quiz.open(R.id.btnMode2, MainActivity.class).get().getClass());
    }
}
