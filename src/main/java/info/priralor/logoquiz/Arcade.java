/*
 * Runs a round-based logo quiz screen. It picks a logo drawable and takes the answer from the
 * drawable's resource entry name. It builds twelve shuffled suggestion letters and binds the
 * answer and suggestion grids through adapters that receive this activity. Per-round progress
 * lives in static fields on Common (filled, selected_suggestions, user_submit_answer, solved,
 * count); setupList and newGame reset them, and submit and useHelp read them. Coins, the current
 * logo and the solved count load from default shared preferences in initView and are saved in
 * onStop, so leaving the screen keeps the same logo for the next visit.
 */
package info.priralor.logoquiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.priralor.logoquiz.Adapter.GridViewAnswerAdapter;
import info.priralor.logoquiz.Adapter.GridViewSuggestAdapter;
import info.priralor.logoquiz.Common.Common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Arcade extends AppCompatActivity {

    public GridView gridViewAnswer;
    public GridView gridViewSuggest;
    public GridViewSuggestAdapter suggestAdapter;
    public GridViewAnswerAdapter answerAdapter;
    public  List<String> suggestSource = new ArrayList<>();
    String correct_answer;
    public char[] answer;
    public TextView level;
    public TextView availableCoins;
    /**
     * Overwritten from preferences in initView; change it only through setCoins so the coin label
     * stays in step with the value.
     */
    public  int coins = 100;

    /**
     * Logo resource id restored from preferences, or -1 when none was saved; setupList uses it
     * once and then resets it to -1 so later rounds pick at random.
     */
    public int preselected;
    public ImageView imgViewQuestion;

    /**
     * Drawable resource id of the logo now shown, which onStop saves as last_level.
     */
    int imageSelected ;
    Button back,blow_letter,blow_solution;

    //sound effect
    public SoundPool sounds;
    private int popSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arcade);
        initView();
    }

    private void initView() {

        //get application var
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        //sounds
        sounds = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // load returns the id that playPop later passes to play; the pool plays at most 10 streams
        // at once.
        popSound = sounds.load(getApplicationContext(),R.raw.pop,1);

        //association
        gridViewAnswer = findViewById(R.id.gridViewAnswer);
        gridViewSuggest = findViewById(R.id.gridViewSuggest);
        availableCoins = findViewById(R.id.available_coins);
        level = findViewById(R.id.level);

        // On first launch the defaults give 100 coins, no saved logo and question number 1.
        setCoins(sp.getInt("coins", 100));
        preselected = sp.getInt("last_level", -1);
        Common.solved = sp.getInt("solved", 1);
        imgViewQuestion = findViewById(R.id.imgLogo);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        blow_letter = findViewById(R.id.blow_letter);
        blow_solution = findViewById(R.id.blow_solution);
        blow_letter.setOnClickListener(new HelpOnClickListener(this));
        blow_solution.setOnClickListener(new HelpOnClickListener(this));
        // Must run after the views and preferences above are read, since it uses level,
        // preselected and both grids.
        setupList();
    }

    @Override
    protected void onStop() {
        super.onStop();

        //store application var
        SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        e.putInt("coins", coins);
        e.putInt("last_level", imageSelected);
        e.putInt("solved", Common.solved);
        // commit writes synchronously, so the values are stored before onStop returns.
        e.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the sound pool; playPop must not run after this.
        sounds.release();
    }

    public void playPop() {
        // Equal left and right volume, normal priority, no loop, played at 1.5 times normal rate.
        sounds.play(popSound, 1, 1, 0, 0, 1.5f);
    }

    private void setupList() {

        level.setText("Q." + Common.solved);

        Random random = new Random();
        // A value of -1 means no saved logo, so one is drawn at random from Common.imgList.
        if(preselected == -1){
            imageSelected = Common.imgList[random.nextInt(Common.imgList.length)];
        }
        else{
            imageSelected = preselected;
            preselected = -1;
        }

        imgViewQuestion.setImageResource(imageSelected);
        // getResourceName returns package:type/entry, so the text after the last slash is the
        // entry name; for example 'pkg:drawable/abc' gives the answer 'abc'.
        correct_answer = getResources().getResourceName(imageSelected);
        correct_answer = correct_answer.substring(correct_answer.lastIndexOf("/") + 1);
        answer = correct_answer.toCharArray();
        // Fresh round state: filled matches the answer length, selected_suggestions matches the 12
        // suggestion slots, and user_submit_answer holds one blank per answer letter.
        Common.filled = setupFalseList(correct_answer.length());
        Common.selected_suggestions = setupFalseList(12);
        Common.user_submit_answer = setupNullList(answer.length);

        // Starts from the answer's own letters, so the answer can always be spelled from the
        // suggestions.
        suggestSource.clear();
        List<String> used_letters = new ArrayList<>();
        for (char item : answer) {
            if (!used_letters.contains(item)) {
                used_letters.add(String.valueOf(item));
                suggestSource.add(String.valueOf(item));
            }
        }

        // Pads the suggestions with random letters up to 12. Letters already in used_letters are
        // skipped, so Common.alphabet_character must offer enough distinct letters to reach 12.
        while (suggestSource.size() < 12) {
            String item = Common.alphabet_character[random.nextInt(Common.alphabet_character.length)];
            if (!used_letters.contains(item)) {
                used_letters.add(item);
                suggestSource.add(item);
            }
        }
        // Mixes the answer letters with the padding letters; selected_suggestions is indexed by
        // these shuffled positions.
        Collections.shuffle(suggestSource);

        // Each round gets new adapters so the grids redraw for the new answer length and
        // suggestion list.
        answerAdapter = new GridViewAnswerAdapter(setupNullList(answer.length), getApplicationContext(), this);
        gridViewAnswer.setAdapter(answerAdapter);
        answerAdapter.notifyDataSetChanged();

        suggestAdapter = new GridViewSuggestAdapter(suggestSource, getApplicationContext(), this);
        gridViewSuggest.setAdapter(suggestAdapter);
        suggestAdapter.notifyDataSetChanged();
    }

    /**
     * A blank ' ' marks an empty answer slot, and submit treats any remaining blank as an
     * unfinished answer.
     */
    private char[] setupNullList(int size) {
        char result[] = new char[size];
        for(int i = 0; i< size; i++){
            result[i] = ' ';
        }
        return result;
    }

    private boolean[] setupFalseList(int size) {
        boolean result[] = new boolean[size];
        for(int i = 0; i< size; i++){
            result[i] = false;
        }
        return result;
    }

    public void submit() {
        // convert chosen characters to a String
        String result = "";
        // Builds the guess in slot order. Unfilled slots stay spaces, so an incomplete guess
        // cannot equal the answer.
        for (int i = 0; i < Common.user_submit_answer.length; i++) {
            result += String.valueOf(Common.user_submit_answer[i]);
        }
        if (result.equals(correct_answer)) {
            // A correct answer earns 5 coins before the win dialog opens.
            setCoins(coins+5);
            //Popup Activity
            PopupWinActivity dialog=new PopupWinActivity(this,correct_answer.toUpperCase());
            dialog.show();
            Window window = dialog.getWindow();
            // Size and transparent background are set after show, once the dialog's window exists.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else{
            // A wrong answer gets feedback only when every slot is filled, so placing letters
            // part-way does nothing.
            boolean full_fill = true;
            for(int i = 0; i< Common.user_submit_answer.length; i++){
                if(Common.user_submit_answer[i] == ' ') {
                    full_fill = false;
                    break;
                }
            }
            if(full_fill){
                int vibrate = 600;
                String message = "Mauvaise r\u00e9ponse!" ;
                // A guess within distance 2 of the answer, as Common.distance measures it, gets a
                // 300 ms vibration and the near-miss message instead of 600 ms.
                if(Common.distance(String.valueOf(Common.user_submit_answer),correct_answer) <= 2){
                    vibrate = 300;
                    message = "Presque!";
                }
                Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(vibrate);
                Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void newGame() {

        // Runs when the win dialog stops: it advances the question counter and clears Common.count
        // before setupList draws the next logo.
        Common.solved = Common.solved + 1;
        Common.count = 0;
        Common.filled = setupFalseList(correct_answer.length());
        Common.selected_suggestions = setupFalseList(12);
        Common.user_submit_answer = setupNullList(correct_answer.length());

        GridViewAnswerAdapter answerAdapter = new GridViewAnswerAdapter(setupNullList(answer.length), getApplicationContext(), this);
        gridViewAnswer.setAdapter(answerAdapter);
        answerAdapter.notifyDataSetChanged();

        GridViewSuggestAdapter suggestAdapter = new GridViewSuggestAdapter(suggestSource, getApplicationContext(), this);
        gridViewSuggest.setAdapter(suggestAdapter);
        suggestAdapter.notifyDataSetChanged();

        setupList();
    }

    public void setCoins(int value){
        coins = value;
        availableCoins.setText(""+coins);
    }

    /**
     * help_type 2 marks one suggestion letter not in the answer for 20 coins; 3 fills in the whole
     * answer for 80 coins, the costs that HelpOnClickListener quotes.
     */
    public void useHelp(int help_type) {
        switch (help_type){
            case 2://one letter
                // Marks only the first suggestion, in shuffled order, whose letter is not in the
                // answer and is not yet marked; if none qualifies, nothing is charged.
                for(int i = 0; i < suggestSource.size(); i++){
                    if(!correct_answer.contains(suggestSource.get(i)) && !Common.selected_suggestions[i]) {
                        playPop();
                        Common.selected_suggestions[i] = true;
                        // A new adapter is set so the grid redraws with the newly marked slot.
                        suggestAdapter = new GridViewSuggestAdapter(suggestSource, getApplicationContext(), this);
                        gridViewSuggest.setAdapter(suggestAdapter);
                        suggestAdapter.notifyDataSetChanged();
                        setCoins(coins-20);
                        break;
                    }
                }
                break;
            case 3://blow solution
                // Solving costs 80, then submit finds a match and adds 5, so the net cost is 75
                // and the win dialog opens.
                setCoins(coins-80);
                Common.user_submit_answer = correct_answer.toCharArray();
                submit();
        }
    }
}
