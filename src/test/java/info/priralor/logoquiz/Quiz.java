package info.priralor.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app as a player does: from the launcher, through the screens' own views. */
class Quiz {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest's launch intent names. */
    static Activity launch() throws ClassNotFoundException {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Presses a mode button on the launcher screen and starts the screen that it asks for. */
    static <T extends Activity> ActivityController<T> open(int button, Class<T> screen) throws ClassNotFoundException {
        Activity modes = launch();
        modes.findViewById(button).performClick();
        Intent next = shadowOf(modes).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue("the mode screen closes", modes.isFinishing());
        ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
        idle();
        return controller;
    }

    /** Opens Arcade on the given logo with the given coins, as stored by an earlier visit. */
    static ActivityController<Arcade> arcade(int logo, int coins) throws ClassNotFoundException {
        PreferenceManager.getDefaultSharedPreferences(context()).edit()
                .putInt("last_level", logo).putInt("coins", coins).commit();
        return open(R.id.btnMode1, Arcade.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** The first visible tile that shows the letter. */
    static View tile(Arcade arcade, char letter) {
        for (int i = 0; i < arcade.gridViewSuggest.getChildCount(); i++) {
            TextView tile = (TextView) arcade.gridViewSuggest.getChildAt(i);
            if (tile.getVisibility() == View.VISIBLE && tile.getText().toString().equals(String.valueOf(letter))) {
                return tile;
            }
        }
        throw new AssertionError("no tile " + letter);
    }

    static void spell(Arcade arcade, String word) {
        for (char letter : word.toCharArray()) {
            tap(tile(arcade, letter));
        }
    }

    /** The letters that the tiles or the slots show, visible ones only, a blank for an empty slot. */
    static String letters(GridView grid) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView view = (TextView) grid.getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                shown.append(view.getText().length() == 0 ? " " : view.getText());
            }
        }
        return shown.toString();
    }

    static Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
