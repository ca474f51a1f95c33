/*
 * Handles the two help buttons on the Arcade screen. It picks the prompt, help type and coin cost
 * for the pressed button and refuses when the balance is too low. Otherwise it opens a
 * PopupActivity confirmation that carries the message and the type. The letter help is also
 * refused up front when no unmarked suggestion outside the answer remains.
 */
package info.priralor.logoquiz;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import info.priralor.logoquiz.Common.Common;

public class HelpOnClickListener implements View.OnClickListener {
    Arcade arcade;
    public HelpOnClickListener(Arcade arcade){
        this.arcade = arcade;
    }
    @Override
    public void onClick(View v) {
        String msg = "" ;
        int help_type = -1;
        int cost = 0;
        switch (v.getId()){
            case R.id.blow_letter:
                msg = "Voulez-vous supprimer une lettre? \n(%%)";
                // The help type code that Arcade.useHelp switches on: 2 for a letter, 3 for the
                // solution.
                help_type = 2;
                cost = 20;
                boolean suggestion_available = false;
                // Same test useHelp applies when it picks a letter, so the prompt appears only
                // when useHelp would find one to mark.
                for(int i=0; i< arcade.suggestSource.size(); i++) {
                    if (!arcade.correct_answer.contains(arcade.suggestSource.get(i)) && !Common.selected_suggestions[i]) {
                        suggestion_available = true;
                        break;
                    }
                }
                if(!suggestion_available){
                    Toast.makeText(arcade.getApplicationContext(), "Plus de lettres \u00e0 supprimer" , Toast.LENGTH_LONG).show();
                    return;
                }
                break;
            case R.id.blow_solution:
                msg = "Voulez-vous r\u00e9soudre ce logo? \n(%%)";
                help_type = 3;
                cost = 80;
                break;
        }

        // Checks the balance before any dialog; for example, 60 coins allows the 20-coin letter
        // but not the 80-coin solution.
        if(arcade.coins < cost){
            Toast.makeText(arcade.getApplicationContext(), "Solde insuffisant" , Toast.LENGTH_LONG).show();
        }
        else {
            // '%%' is the cost placeholder, so '(%%)' becomes '(20 coins)' or '(80 coins)'.
            msg = msg.replace("%%", cost +" coins");
            PopupActivity dialog=new PopupActivity(arcade,msg,help_type);
            dialog.show();
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
