/*
 * Shows the disconnection screen: it inflates its layout, gives the text view a white background
 * and pops a short toast telling the user there is no internet connection.
 */
package com.zenrovan;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

public class Discon extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dicon);

        TextView txt_discon = findViewById(R.id.textView);
        txt_discon.setBackgroundColor(Color.WHITE);

        Toast.makeText(Discon.this, "No Internet Connection Pls Check Connections !!", Toast.LENGTH_SHORT).show();
	}

}
