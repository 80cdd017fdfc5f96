/*
 * Home screen that shows a banner, navigation buttons and a search box whose results fill a
 * RecyclerView. A submitted query makes getList rebuild articlList from Util.article_list and then
 * Util.movie_list, and the adapter, which holds that same list object, is told to redraw. A
 * background task loads the banner image from a URL string resource and sets it as the logo
 * layout's background. Row taps, button taps and menu items start other screens. The exit item
 * reopens this activity with an EXIT extra so that onCreate finishes it.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity
{
    private  RecyclerView rcyv_articles ;
    /**
     * Declared as a plain Adapter but assigned a MovieRecyclerViewAdapter in onCreate; getList and
     * onPostResume cast it back, so assigning another adapter type would throw ClassCastException
     * there.
     */
    @SuppressWarnings("rawtypes")
    private RecyclerView.Adapter myAdapter;
    private RecyclerView.LayoutManager myLayoutManager;
    SearchView searchView;
    Button btn_articles, btn_videos;
    /**
     * The query last submitted; an empty string makes getList take every article and movie.
     */
    String searchText = "";
    LinearLayout linl_logo_main, recv_main_search;
    ActionBar actionBar;

    /**
     * The same list object the adapter displays; getList refills it in place, so replacing this
     * reference would leave the adapter showing the old list.
     */
    List<SearchData> articlList = new ArrayList<SearchData>();
    public Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // finish() only marks the activity to close and does not return, so the rest of onCreate
        // still runs. The extra comes from the exit menu item.
        if (getIntent().getBooleanExtra("EXIT", false)) finish();

        // Must run before the task below, whose constructor captures linl_logo_main's current
        // value; if the order were swapped the task would hold null.
        setPointer();
        new DownloadImageTask(findViewById(R.id.imgv_main_logo), linl_logo_main).execute(getString(R.string.banner_url)) ;

        searchView.setQueryHint("Search");
        searchView.setOnSearchClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                btn_articles.setVisibility(View.GONE);
                btn_videos.setVisibility(View.GONE);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        });
        searchView.setQueryRefinementEnabled(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.e("test search", "--------------------" + query + "-------------------");
                // A submitted query swaps the banner area for the results area.
                linl_logo_main.setVisibility(View.GONE);
                recv_main_search.setVisibility(View.VISIBLE);
                searchText = query;
                getList();
                // getList has already emptied and refilled the list; this full refresh makes the
                // RecyclerView draw the new rows.
                myAdapter.notifyDataSetChanged();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the query brings the banner back and hides the results, but articlList
                // keeps its rows until the next submit.
                if (newText.equals("")) {
                    linl_logo_main.setVisibility(View.VISIBLE);
                    recv_main_search.setVisibility(View.GONE);
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    searchView.setIconifiedByDefault(false);

                    Log.e("test search", "--------------------empty search-------------------");
                }
                return false;
            }
        });

        rcyv_articles = findViewById(R.id.rcyv_articles);
        rcyv_articles.setHasFixedSize(true);
        myLayoutManager = new LinearLayoutManager(context);
        rcyv_articles.setLayoutManager(myLayoutManager);
        // The adapter stores this list reference rather than a copy, so whatever getList puts into
        // articlList is what it shows.
        myAdapter = new MovieRecyclerViewAdapter(articlList, context);
        rcyv_articles.setAdapter(myAdapter);
    }
    private void setPointer() {
        searchView = findViewById(R.id.schv_main);
        btn_articles = findViewById(R.id.btn_articles);
        btn_videos = findViewById(R.id.btn_videos);
        linl_logo_main = findViewById(R.id.linl_logo_main);
        recv_main_search = findViewById(R.id.recv_main_search);

        actionBar=getSupportActionBar();
    }

    private void getList() {

        ((MovieRecyclerViewAdapter) myAdapter).deleteAllItem();
        // The adapter holds this same list, so its deleteAllItem has already emptied it and sent
        // the removal notice; this call then finds nothing left.
        deleteAllItem();

        int idx = 0;

        // get Articles
        for (int i = 0; i < Util.article_list.size(); i++) {

            // The non-short-circuit | still evaluates the title test when the query is empty.
            // Matching ignores case: query "ODDS" matches the title "Betting odds 101".
            if (searchText.equals("") | Util.article_list.get(i).getTitle().toLowerCase().contains(searchText.toLowerCase())) {
                articlList.add(new SearchData(Util.article_list.get(i).getTitle(), Util.article_list.get(i).getBody(), "", "", "", types.article, i));
                // The list was emptied first and idx counts rows added so far, so get(idx) is the
                // article just added.
                Log.e("test frag", articlList.get(idx).toString());

                idx++;
            }
        }

        // get Movies
        for (int i = 0; i < Util.movie_list.size(); i++) {
            if (searchText.equals("") | Util.movie_list.get(i).getTitle().toLowerCase().contains(searchText.toLowerCase())) {
                // Matching movies are appended after all articles, forming one run that the
                // adapter labels at its first row.
                articlList.add(new SearchData("", "", Util.movie_list.get(i).getTitle(), Util.movie_list.get(i).getSummery(), Util.movie_list.get(i).getLink(), types.movie, idx));

                idx++;
            }
        }
    }
    /**
     * Dispatches on the tapped view's id; any other id does nothing.
     */
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.btn_articles:
                startActivity(new Intent(this, Articles.class));
                break;
            case R.id.btn_videos:
                startActivity(new Intent(this, Videos.class));
                break;
            case R.id.linl_logo_main:
                Log.e("urlDirect", "---------------------------------------------------------------------------------------");
                // Hands Util.urlDirect to whatever app handles ACTION_VIEW for that URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Util.urlDirect)));
                break;

        }
    }
    @Override
    protected void onPostResume() {
        // The adapter's listener is static and Search sets its own as well, so setting it on every
        // resume makes this activity's handler the active one again when it comes back to the
        // front.
        super.onPostResume();
        ((MovieRecyclerViewAdapter) myAdapter).setOnItemClickListener(new MovieRecyclerViewAdapter
                .MyClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // Only article rows open a screen. The row's index in Util.article_list is passed as
                // "index".
                if (articlList.get(position).type.name().equals("article")) {
                    Intent i = new Intent(context, Article.class);
                    i.putExtra("index", articlList.get(position).getIndex());
                    startActivity(i);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each navigation item starts its screen and finishes this one, so copies do not pile up
        // on the back stack; home restarts this activity the same way.
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(context, MainActivity.class));
                this.finish();
                break;
            case R.id.menu_videos:
                startActivity(new Intent(context, Videos.class));
                this.finish();
                break;
            case R.id.menu_articles:
                startActivity(new Intent(context, Articles.class));
                this.finish();
                break;
            case R.id.menu_about:
                startActivity(new Intent(context, About.class));
                this.finish();
                break;
            case R.id.menu_search:
                startActivity(new Intent(context, Search.class));
                this.finish();
                break;
            case R.id.menu_exit:
                Intent i = new Intent(context, MainActivity.class);
                // CLEAR_TOP removes the activities above MainActivity in the task; the
                // MainActivity that receives this intent sees EXIT in onCreate and finishes.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                i.putExtra("EXIT", true);
                startActivity(i);


                break;
            case R.id.pp:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.pp_url))));
                break;


            default:
                break;
        }

        // Handled or not, every item still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Expands the SearchView as though its icon had been tapped.
     */
    public void onSearchClick(View v)
    {
        searchView.setIconified(false);
    }

    /**
     * Removes the front element once for each original element and sends no adapter notice;
     * because the adapter shows this same list, callers must notify it themselves.
     */
    public void deleteAllItem() {
        int itemCount = articlList.size();
        if (itemCount > 0) {
            for (int i = 0; i < itemCount; i++) {
                articlList.remove(0);
            }
        }
    }

    /**
     * Fetches one image off the main thread and sets it as a layout's background.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;
        LinearLayout layout;

        public DownloadImageTask(ImageView bmImage, LinearLayout layout)
        {
            this.bmImage = bmImage;
            this.layout = layout;
        }

        protected Bitmap doInBackground(String... urls)
        {
            String url = urls[0];
            Bitmap bitmap = null;
            try
            {
                // Any exception here, such as a malformed URL or a network or read failure, is
                // caught below and leaves bitmap null.
                InputStream in = new URL(url).openStream();

                bitmap = BitmapFactory.decodeStream(in);
                in.close();


            }
            catch (Exception e)
            {
                Log.e("Error", " " + e.getMessage());
                e.printStackTrace();
            }
            return bitmap;
        }

        /**
         * Runs on the main thread after doInBackground, which is why the layout can be changed
         * here.
         */
        protected void onPostExecute(Bitmap result) {
            BitmapDrawable bitdraw = new BitmapDrawable(getResources(), result);

            layout.setBackground(bitdraw);

        }
    }
}
