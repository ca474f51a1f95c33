/*
 * Shows the pool of letter suggestions as tile buttons and moves a tapped letter into the first
 * free answer slot. Each tap writes into the shared arrays in Common, rebuilds the answer grid's
 * adapter from Common.user_submit_answer, then rebuilds this grid so the used tile is drawn
 * invisible. When no answer slot still holds a space, it calls arcade.submit() to check the
 * answer.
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

import java.util.List;

public class GridViewSuggestAdapter extends BaseAdapter {

    /**
     * Indexed in step with Common.selected_suggestions, which marks tiles already moved into the
     * answer.
     */
    List<String> suggestSource;
    Context context;
    Arcade arcade;


    public GridViewSuggestAdapter(List<String> suggestSource, Context context, Arcade arcade) {
        this.suggestSource = suggestSource;
        this.context = context;
        this.arcade = arcade;
    }

    @Override
    public int getCount() {
        return suggestSource.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Button clickedButton;
        // As in the answer grid, setup happens only for new buttons; recycled views are reused
        // unchanged.
        if (convertView == null) {
            clickedButton = new Button(context);

            clickedButton.setLayoutParams(new AbsListView.LayoutParams(95, 95));

            clickedButton.setPadding(8, 8, 8, 8);

            clickedButton.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);

            clickedButton.setTextSize(15);

            clickedButton.setBackground(arcade.getResources().getDrawable(R.drawable.b_letter_tile));


            // INVISIBLE rather than GONE keeps the tile's cell, so the grid does not shift when a
            // letter is used.
            if (Common.selected_suggestions[position])
                clickedButton.setVisibility(View.INVISIBLE);


            // An entry equal to the string "null" gets a blank tile with no text and no click
            // listener.
            if (!suggestSource.get(position).equals("null")) {

                clickedButton.setTextColor(Color.WHITE);

                clickedButton.setText(String.valueOf(suggestSource.get(position)));

                clickedButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        arcade.playPop();
                        //find position of empty character in Answer
                        for (int i = 0; i < Common.user_submit_answer.length; i++) {
                            if (!Common.filled[i]) {
                                //when found, just append new character in Answer
                                Common.user_submit_answer[i] = suggestSource.get(position).charAt(0);

                                //show on gridview
                                GridViewAnswerAdapter answerAdapter = new GridViewAnswerAdapter(Common.user_submit_answer, context, arcade);
                                arcade.gridViewAnswer.setAdapter(answerAdapter);
                                answerAdapter.notifyDataSetChanged();
                                // filled and selected_suggestions are set together, which is what
                                // lets a later tap on the answer slot find and restore this tile.
                                Common.filled[i] = true;

                                Common.selected_suggestions[position] = true;
                                break;
                            }

                        }
                        // Runs even when no free slot was found, in which case nothing changed but
                        // the grid is still redrawn.
                        arcade.suggestAdapter = new GridViewSuggestAdapter(arcade.suggestSource, context, arcade);
                        arcade.gridViewSuggest.setAdapter(arcade.suggestAdapter);
                        arcade.suggestAdapter.notifyDataSetChanged();

                        //user has selected all character and must check is answer correct
                        boolean correct = true;
                        // Completion is judged by spaces in the answer rather than by filled, so
                        // it depends on empty slots holding ' '.
                        for (int i = 0; i < Common.user_submit_answer.length; i++)
                            if (Common.user_submit_answer[i] == ' ') {
                                correct = false;
                                break;
                            }
                        if (correct) arcade.submit();


                    }
                });


            }

        } else {
            clickedButton = (Button) convertView;
        }

        return clickedButton;
    }
}
