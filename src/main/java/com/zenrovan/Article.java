/*
 * Displays one article from Util.article_list, picked by the index extra that the article buttons
 * put in the launching intent. setPointer reads that index, shows the title in the action bar and
 * renders the body as HTML. The menu handler offers the same navigation as the other screens,
 * except that up goes back.
 */
package com.zenrovan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class Article  extends AppCompatActivity {

    TextView txt_article_singel_body;

    Context context;
    ActionBar actionBar;


    /**
     * 999 marks that no index was supplied; it is both the field default and the getIntExtra
     * fallback.
     */
    int position = 999;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        setPointer();

    }

    private void setPointer() {
        context = this;
        txt_article_singel_body = findViewById(R.id.txt_article_singel_body);


        // Example: the button for the ninth article sends index 8, so title and body come from
        // article_list.get(8). A missing extra yields 999, and the text view keeps its layout
        // content.
        position = getIntent().getIntExtra("index", 999);

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        Log.e("test singel artical", "------------------------" + position + "--------------------------");
        if (position != 999) {
            actionBar.setTitle(Util.article_list.get(position).getTitle());
            // Html.fromHtml turns the stored body markup into styled text, so tags in the article
            // source show as formatting, not as literal text.
            txt_article_singel_body.setText(Html.fromHtml(Util.article_list.get(position).getBody()));
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // Up acts as back and returns to whichever screen opened this article, instead of
                // starting MainActivity.
                onBackPressed();
                break;
            case R.id.menu_about:
                startActivity(new Intent(Article.this, About.class));
                finish();
                break;
            case R.id.menu_search:
                startActivity(new Intent(Article.this, Search.class));
                finish();
                break;
            case R.id.menu_videos:
                startActivity(new Intent(Article.this, Videos.class));
                finish();
                break;
            case R.id.menu_articles:
                startActivity(new Intent(Article.this, Articles.class));
                finish();
                break;
            case R.id.menu_exit:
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


        return super.onOptionsItemSelected(item);
    }

}
