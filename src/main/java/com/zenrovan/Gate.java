/*
 * Splash screen: it resets Util's index, passes two file names with this activity to Util.setInfo,
 * then opens MainActivity after a four-second delay.
 */
package com.zenrovan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class Gate extends AppCompatActivity {

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gate);

        context = this;
        Util.resetIndex();

        Util.setInfo("articles_html.html", "movie.txt", Gate.this);


        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                startActivity(new Intent(context, MainActivity.class));
                // Finishing removes the gate from the back stack, so back from the main screen
                // does not return here.
                finish();
            }
        }, 4 * 1000);// 4 sec


    }
}
