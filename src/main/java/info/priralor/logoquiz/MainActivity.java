package info.priralor.logoquiz;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import info.priralor.logoquiz.Common.Common;

/**
 * Second game mode: the Arcade quiz screen played for a number of logos that the chosen
 * Common.MODE sets. The screen closes once that many logos are solved.
 */
public class MainActivity extends Arcade {

    static final String[] MODE_NAMES = {"Facile", "Moyen", "Difficile", "Tr\u00e8s difficile"};
    static final int[] MODE_NUMS = {Common.EASY_MODE_NUM, Common.MEDIUM_MODE_NUM,
            Common.HARD_MODE_NUM, Common.HARDEST_MODE_NUM};

    int goal;
    int found = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] items = new String[Common.MODE.values().length];
        for (Common.MODE mode : Common.MODE.values()) {
            items[mode.ordinal()] = MODE_NAMES[mode.ordinal()] + " (" + MODE_NUMS[mode.ordinal()] + ")";
        }
        new AlertDialog.Builder(this)
                .setTitle("Difficult\u00e9")
                .setCancelable(false)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goal = MODE_NUMS[which];
                    }
                })
                .show();
    }

    /**
     * Called once per solved logo, when the win dialog closes.
     */
    @Override
    public void newGame() {
        super.newGame();
        found++;
        if (found == goal) {
            Toast.makeText(getApplicationContext(), "Partie termin\u00e9e : " + goal + " logos trouv\u00e9s!", Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
