/*
 * Mode selection screen with two buttons: the first opens the Arcade quiz and the second opens
 * MainActivity.
 */
package info.priralor.logoquiz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Modejeu extends AppCompatActivity {

    public static final String EXTRA_MESSAGE = "com.example.myfirstapp.MESSAGE";

    Button btnMode1 ;
    Button btnMode2 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modejeu);

        btnMode2 = findViewById(R.id.btnMode2);
        btnMode1 = findViewById(R.id.btnMode1);

        btnMode2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling finish removes this screen from the back stack, so pressing back from
                // the chosen mode does not return here; the Arcade button does the same.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btnMode1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Arcade.class);
                startActivity(intent);
                finish();
            }
        });

    }



}
