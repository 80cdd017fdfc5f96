/*
 * Lists article titles as pages of buttons and loads a banner image into the header. setPointer
 * fills listButtons with the first NUM_OF_BOTTUN titles and hands that same list to
 * BottunsRecyclerViewAdapter, so the activity and adapter share one list. onClick pages through
 * Util.article_list by changing the page index kept in Util, emptying the shared list and
 * refilling it with the new page's titles. A background DownloadImageTask fetches the banner_url
 * image and, when done, makes it the logo layout's background.
 */
package com.zenrovan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Articles extends AppCompatActivity {

    private RecyclerView.Adapter myAdapter;
    private RecyclerView.LayoutManager myLayoutManager;
    private RecyclerView rcyv_articles;

    /**
     * Backing list of the adapter; the RecyclerView shows changes here after the next setAdapter
     * or notify call.
     */
    List<MyButtnn> listButtons = new ArrayList<MyButtnn>();

    Context context;

    TextView txt_more, txt_back;
    LinearLayout linl_buttons_ineer;
    LinearLayout linl_logo_main;
    CustomScrollView scrlv__article_buttons;
    LinearLayout linl_article_buttons;
    boolean isMore = false;

    int index = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articles);
        setPointer();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.articls_title);

        ImageView imgv_logo = findViewById(R.id.imgv_articls_logo);
        // The download runs off the main thread. setPointer must already have run so that
        // linl_logo_main is found before the task receives it.
        new DownloadImageTask(imgv_logo, linl_logo_main).execute(this.getString(R.string.banner_url));

    }

    private void setPointer() {
        context = this;

        linl_logo_main = findViewById(R.id.linl_logo_main);

        linl_buttons_ineer = findViewById(R.id.linl_buttons_ineer);

        txt_more = findViewById(R.id.txt_more);
        txt_back = findViewById(R.id.txt_back);
        txt_back.setVisibility(View.GONE);
        // Paging restarts at page 0 each time this screen is created, which is why back starts
        // hidden.
        Util.setFragBottunsIndex(0);

        // Precondition: article_list needs at least NUM_OF_BOTTUN entries, since get(i) is called
        // for each i below it. Each button keeps i, its position in article_list, for the article
        // screen.
        for (int i = 0; i < Util.NUM_OF_BOTTUN; i++) {
            listButtons.add(i, new MyButtnn(Util.article_list.get(i).getTitle(), i));
        }

        rcyv_articles = findViewById(R.id.recv__article_buttons);
        rcyv_articles.setHasFixedSize(true);

        // Using a linear layout management
        myLayoutManager = new LinearLayoutManager(context);
        rcyv_articles.setLayoutManager(myLayoutManager);

        // Specify an adapter
        myAdapter = new BottunsRecyclerViewAdapter(listButtons, context);
        rcyv_articles.setAdapter(myAdapter);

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
                startActivity(new Intent(context, MainActivity.class));
                break;
            case R.id.menu_about:
                startActivity(new Intent(Articles.this, About.class));
                finish();
                break;
            case R.id.menu_search:
                startActivity(new Intent(Articles.this, Search.class));
                finish();
                break;
            case R.id.menu_videos:
                startActivity(new Intent(Articles.this, Videos.class));
                finish();
                break;
            case R.id.menu_articles:
                startActivity(new Intent(Articles.this, Articles.class));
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

    /**
     * Handles taps routed here with the tapped view and dispatches on its id. The logo opens
     * Util.urlDirect in a viewer, and the two text links step the page forward or back.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.linl_logo_main:
                Log.e("urlDirect", "---------------------------------------------------------------------------------------");
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Util.urlDirect)));
                break;

            case R.id.txt_more:
                // Advance only while the next page start is inside the list. Example with 10
                // articles: pages start at 0, 4 and 8; on reaching page 2, (2 + 1) * 4 = 12 >= 10,
                // so "more" is hidden.
                if ((Util.getFragBottunsIndex() + 1) * Util.NUM_OF_BOTTUN < Util.article_list.size()) {
                    Util.setFragBottunsIndex(Util.getFragBottunsIndex() + 1);

                    Log.e("index test", "-----------------" + Util.getFragBottunsIndex() + "----" + Util.getFragBottunsIndex() * Util.NUM_OF_BOTTUN + "--------------------");
                    if ((Util.getFragBottunsIndex() + 1) * Util.NUM_OF_BOTTUN >= Util.article_list.size()) {
                        txt_more.setVisibility(View.GONE);
                        txt_back.setVisibility(View.VISIBLE);
                    } else {
                        txt_more.setVisibility(View.VISIBLE);
                        txt_back.setVisibility(View.VISIBLE);
                    }
                }
                // If the page did not advance, the same page is cleared and rebuilt. The adapter
                // holds this same list, so both clear calls act on one list.
                deleteAllItem();
                ((BottunsRecyclerViewAdapter) myAdapter).deleteAllItem();
                // Fills indices from page*NUM_OF_BOTTUN up to the smaller of the next page start
                // and the list size. With 10 articles and 4 per page, page 2 yields only 8 and 9.
                // Setting the adapter again afterwards makes the RecyclerView rebind every row
                // from the refilled list.
                for (int i = Util.getFragBottunsIndex() * Util.NUM_OF_BOTTUN; i < Util.article_list.size() & i < (Util.getFragBottunsIndex() + 1) * Util.NUM_OF_BOTTUN; i++) {
                    Log.e("test index lb+", "---- index: " + i + " --- Util.article_list.size: " + Util.article_list.size() + "-- Util.getFragBottunsIndex()+1)*Util.NUM_OF_BOTTUN: " + (Util.getFragBottunsIndex() + 1) * Util.NUM_OF_BOTTUN);

                    listButtons.add(new MyButtnn(Util.article_list.get(i).getTitle(), i));
                }
                rcyv_articles.setAdapter(myAdapter);
                break;
            case R.id.txt_back:
                // Steps back only when not on page 0; on page 0 the tap does nothing.
                if (Util.getFragBottunsIndex() * Util.NUM_OF_BOTTUN > 0) {
                    Util.setFragBottunsIndex(Util.getFragBottunsIndex() - 1);
                    Log.e("index test", "-----------------" + Util.getFragBottunsIndex() + "----" + Util.getFragBottunsIndex() * Util.NUM_OF_BOTTUN + "--------------------");

                    deleteAllItem();
                    ((BottunsRecyclerViewAdapter) myAdapter).deleteAllItem();
                    // Back hides itself on reaching page 0. More is shown again, because an
                    // earlier page always has a later one.
                    if (Util.getFragBottunsIndex() * Util.NUM_OF_BOTTUN <= 0) {
                        txt_back.setVisibility(View.GONE);
                        txt_more.setVisibility(View.VISIBLE);
                    } else {
                        txt_more.setVisibility(View.VISIBLE);
                        txt_back.setVisibility(View.VISIBLE);
                    }
                    for (int i = Util.getFragBottunsIndex() * Util.NUM_OF_BOTTUN; i < Util.article_list.size() & i < (Util.getFragBottunsIndex() + 1) * Util.NUM_OF_BOTTUN; i++) {
                        listButtons.add(new MyButtnn(Util.article_list.get(i).getTitle(), i));
                    }
                    rcyv_articles.setAdapter(myAdapter);

                }
                break;
        }
    }


    //Delete all item in adapter
    public void deleteAllItem() {
        // Removes the head as many times as the size read at the start, which empties the list.
        // Unlike the adapter's version, it sends no change notification.
        int size = listButtons.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                listButtons.remove(0);
            }
        }

    }

    /**
     * Fetches a bitmap from a URL on a background thread and applies it on the main thread.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;
        LinearLayout layout;


        public DownloadImageTask(ImageView bmImage, LinearLayout layout) {
            this.bmImage = bmImage;
            this.layout = layout;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap bitmap = null;
            // Any failure, such as a bad URL or a network error, is logged and leaves bitmap null,
            // which is still returned. decodeStream also gives null for data it cannot decode.
            try {
                InputStream in = new URL(urldisplay).openStream();
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                Log.e("Error", " " + e.getMessage());
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the main thread. The result, wrapped with this activity's resources, becomes
            // the background of the stored layout.
            BitmapDrawable draw = new BitmapDrawable(getResources(), result);
            this.layout.setBackground(draw);
        }
    }

}
