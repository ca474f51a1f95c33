/*
 * Dialog shown after a correct answer in Arcade. It displays the solved logo's name and has one
 * button that closes it. Closing it in any way triggers Arcade.newGame through onStop.
 */
package info.priralor.logoquiz;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class PopupWinActivity extends Dialog implements
        android.view.View.OnClickListener {

    public Arcade arcade;
    public Dialog d;
    public Button yes;
    public TextView logo_name;
    private String logo;

    public PopupWinActivity(Arcade arcade, String logo_name) {
        // The Arcade serves both as the dialog's context and as the activity whose newGame runs
        // when the dialog stops.
        super(arcade);
        this.arcade = arcade;
        this.logo = logo_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_win);
        yes = findViewById(R.id.btn_yes);
        yes.setOnClickListener(this);
        logo_name = findViewById(R.id.logo_name);
        // logo holds the upper-cased answer that Arcade.submit passes in.
        logo_name.setText(logo);
    }

    /**
     * Every way of closing the dialog, its button included, stops it, so newGame runs once here and
     * the round advances once.
     */
    @Override
    protected void onStop() {
        super.onStop();
        arcade.newGame();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
