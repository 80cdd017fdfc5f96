/*
 * Shows the about screen with an up arrow and the shared main menu. onCreate inflates the layout
 * and setPointer sets up the action bar; after that, onOptionsItemSelected turns each menu choice
 * into an activity launch.
 */
package com.zenrovan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

public class About extends AppCompatActivity {

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setPointer();
    }

    /**
     * Stores this activity as the context for later intents and sets the action bar title.
     * getSupportActionBar returns null when the theme has no action bar, so this screen needs an
     * action-bar theme.
     */
    private void setPointer() {
        context = this;

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.about_title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up starts MainActivity but leaves this screen on the stack. Each navigation item starts
        // its screen and finishes this one, so back skips the about page.
        switch (item.getItemId()) {

            case android.R.id.home:
                startActivity(new Intent(context, MainActivity.class));
                break;
            case R.id.menu_about:
                startActivity(new Intent(About.this, About.class));
                finish();
                break;
            case R.id.menu_search:
                startActivity(new Intent(About.this, Search.class));
                finish();
                break;
            case R.id.menu_videos:
                startActivity(new Intent(About.this, Videos.class));
                finish();
                break;
            case R.id.menu_articles:
                startActivity(new Intent(About.this, Articles.class));
                finish();
                break;
            case R.id.menu_exit:
                // CLEAR_TOP removes any activities above an existing MainActivity in the task. The
                // EXIT extra, set to true, travels with the intent.
                Intent intent=new Intent(context,MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EXIT",true);
                startActivity(intent);
                break;
            case R.id.pp:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.getString(R.string.pp_url))));
                break;


            default:
                break;

        }


        // Every item, handled or not, still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

}
