/*
 * Renders each slot of the player's answer as a letter button in a grid and lets a tap on a filled
 * slot undo that pick. Both adapters share state through Common: user_submit_answer and filled are
 * indexed by answer slot, and selected_suggestions by position in arcade.suggestSource. Undoing a
 * slot clears it in those arrays, re-enables one matching suggestion and rebuilds the suggestion
 * grid's adapter so that tile reappears.
 */
package info.priralor.logoquiz.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;

import info.priralor.logoquiz.Arcade;
import info.priralor.logoquiz.Common.Common;
import info.priralor.logoquiz.R;

public class GridViewAnswerAdapter extends BaseAdapter {

    /**
     * Array shared with the caller; GridViewSuggestAdapter passes Common.user_submit_answer, so
     * changes made through Common show up here.
     */
    private char[] answerCharacter;
    Context context;
    Arcade arcade;

    public GridViewAnswerAdapter(char[] answerCharacter, Context context, Arcade arcade) {
        this.answerCharacter = answerCharacter;
        this.context = context;
        this.arcade = arcade;
    }

    @Override
    public int getCount() {
        return answerCharacter.length;
    }

    @Override
    public Object getItem(int position) {
        return answerCharacter[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Button clickedButton;
        // Buttons are built and wired only when first created; a recycled convertView is returned
        // as it is, with its earlier text and listener.
        if (convertView == null) {

            // get character from array and set it to gridview item
            clickedButton = new Button(context);
            // AbsListView.LayoutParams sizes are in pixels, giving an 85 by 85 tile.
            clickedButton.setLayoutParams(new AbsListView.LayoutParams(85, 85));

            clickedButton.setPadding(8, 8, 8, 8);

            clickedButton.setBackground(arcade.getResources().getDrawable(R.drawable.letter_space));

            clickedButton.setTextColor(Color.WHITE);

            clickedButton.setText(String.valueOf(answerCharacter[position]));

            clickedButton.setTypeface(null, Typeface.BOLD);

            final Button finalClickedButton = clickedButton;
            clickedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    arcade.playPop();
                    //remove wrong character from answer when user click it
                    if (Common.filled[position]) {
                        Common.filled[position] = false;
                        Common.user_submit_answer[position] = ' ';

                        //find the selected suggestion with this character and make it available again
                        for (int i = 0; i < arcade.suggestSource.size(); i++) {
                            if (finalClickedButton.getText().toString().equalsIgnoreCase(arcade.suggestSource.get(i))) {
                                if (Common.selected_suggestions[i]) {
                                    Common.selected_suggestions[i] = false;
                                    // A fresh adapter is set so getView runs again and the
                                    // restored tile is built visible.
                                    arcade.suggestAdapter = new GridViewSuggestAdapter(arcade.suggestSource, context, arcade);
                                    arcade.gridViewSuggest.setAdapter(arcade.suggestAdapter);
                                    arcade.suggestAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }

                        // Clears this button directly, since the answer adapter itself is not
                        // rebuilt here.
                        finalClickedButton.setText("");
                        return;
                    }
                }
            });

        } else {
            clickedButton = (Button) convertView;
        }
        return clickedButton;
    }
}
