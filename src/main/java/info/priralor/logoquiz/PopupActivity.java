/*
 * Builds an untitled confirmation dialog over an Arcade screen that shows a message given by the
 * caller. onCreate inflates the popup layout, makes this dialog the click listener of both buttons
 * and shows the text. A click on yes passes the stored help type to arcade.useHelp, and then the
 * dialog closes.
 */
package info.priralor.logoquiz;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Help confirmation dialog that quotes the help's cost. Yes applies the help type through
 * Arcade.useHelp; no only closes the dialog.
 */
public class PopupActivity extends Dialog implements
        android.view.View.OnClickListener {

    public Arcade arcade;
    public Button yes, no;
    public TextView msg;
    private String message;
    private int help_type;

    /**
     * The Arcade is both the dialog's context, through super, and the receiver of the help;
     * help_type is passed on unchanged.
     */
    public PopupActivity(Arcade arcade, String message, int help_type) {
        super(arcade);
        this.arcade = arcade;
        this.message = message;
        this.help_type = help_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before any content is set, so this has
        // to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup);
        yes = findViewById(R.id.btn_yes);
        no = findViewById(R.id.btn_no);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        msg = findViewById(R.id.msg);
        msg.setText(message);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_yes) {
            arcade.useHelp(help_type);
        }
        // Both buttons end here; on yes, useHelp runs while the dialog is still showing.
        dismiss();
    }
}
