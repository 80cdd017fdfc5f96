/*
 * Search screen with a SearchView over a RecyclerView that reuses MovieRecyclerViewAdapter.
 * Submitting a query rebuilds articlList from Util.article_list and then Util.movie_list by a
 * case-insensitive title match and redraws the list. Tapping an article row opens Article with its
 * index, and the options menu moves between screens much as the home screen's menu does.
 */
package com.zenrovan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

public class Search extends AppCompatActivity
{
    private  RecyclerView rcyv_articles ;
    /**
     * Assigned a MovieRecyclerViewAdapter in onCreate and cast back to that type in getList and
     * onPostResume.
     */
    private RecyclerView.Adapter myAdapter;
    private  RecyclerView.LayoutManager myLayoutManager;
    SearchView searchView;
    String  searchText = "";

    /**
     * The same list object the adapter displays; getList refills it in place.
     */
    List<SearchData> articlList = new ArrayList<SearchData>();
    public Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        setPointer();

        searchView.setQueryHint("Search");
        searchView.setOnCloseListener(new SearchView.OnCloseListener()
        {
            @Override
            public boolean onClose()
            {
                // On close, asks the SearchView to stay expanded.
                searchView.setIconified(false);
                return false;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.e("test search", "--------------------" + query + "-------------------");
                // The submitted text becomes the filter; getList rebuilds articlList and the full
                // refresh redraws it.
                searchText = query;
                getList();
                myAdapter.notifyDataSetChanged();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text only logs; the last results stay on screen.
                if (newText.equals(""))
                {
                    Log.e("test search", "--------------------empty search-------------------");
                }
                return false;
            }
        });

        // Results go to recv_search_list, and this screen has no banner to swap them with.
        rcyv_articles = findViewById(R.id.recv_search_list);
        rcyv_articles.setHasFixedSize(true);

        myLayoutManager = new LinearLayoutManager(context);
        rcyv_articles.setLayoutManager(myLayoutManager);

        myAdapter = new MovieRecyclerViewAdapter(articlList, context);
        rcyv_articles.setAdapter(myAdapter);
    }
    private void setPointer()
    {
        searchView = findViewById(R.id.schv_search_main);
    }
    private void getList()
    {

        ((MovieRecyclerViewAdapter)myAdapter).deleteAllItem();
        // The adapter holds this same list, so its deleteAllItem has already emptied it and
        // notified; this call finds it empty.
        deleteAllItem();

        int idx = 0;
        //get Articles
        for (int i = 0; i < Util.article_list.size(); i++)
        {
            // The | also evaluates the title test for an empty query, which matches every row;
            // otherwise "ODDS" matches "Betting odds 101".
            if (searchText.equals("") | Util.article_list.get(i).getTitle().toLowerCase().contains(searchText.toLowerCase()))
            {
                articlList.add(new SearchData(Util.article_list.get(i).getTitle(), Util.article_list.get(i).getBody(), "", "", "", types.article, i));
                Log.e("test frag", articlList.get(idx).toString());

                idx++;
            }
        }
        //get Movies
        for (int i = 0; i < Util.movie_list.size(); i++)
        {
            if (searchText.equals("") | Util.movie_list.get(i).getTitle().toLowerCase().contains(searchText.toLowerCase()))
            {
                // Movies follow all articles, so the adapter labels only the first movie row.
                articlList.add(new SearchData("", "", Util.movie_list.get(i).getTitle(), Util.movie_list.get(i).getSummery(), Util.movie_list.get(i).getLink(), types.movie, idx));
                idx++;
            }
        }
    }
    /**
     * Only these two ids start a screen; any other id does nothing.
     */
    public void onClick(View v)
    {
        int id = v.getId();

        switch (id)
        {
            case R.id.btn_articles:
                startActivity (new Intent (this, Articles.class));
                break;
            case R.id.btn_videos:
                startActivity (new Intent (this, Videos.class));
                break;

        }
    }
    @Override
    protected void onPostResume()
    {
        // The adapter's listener is static and shared with the home screen, so re-setting it on
        // each resume makes this screen's handler active again.
        super.onPostResume();
        ((MovieRecyclerViewAdapter) myAdapter).setOnItemClickListener(new MovieRecyclerViewAdapter.MyClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // Only articles open a screen. The "index" extra is the row's index in
                // Util.article_list.
                if (articlList.get(position).type.name().equals("article"))
                {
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
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Home starts MainActivity without finishing this screen, unlike the other
                // navigation items.
                startActivity(new Intent(context, MainActivity.class));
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
                // CLEAR_TOP removes activities above MainActivity in the task, and the EXIT extra
                // makes its onCreate finish it.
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

        return super.onOptionsItemSelected(item);
    }
    /**
     * Empties the list without notifying the adapter that shows it; callers must notify it
     * themselves.
     */
    public void deleteAllItem() {
        int itemCount = articlList.size();
        if (itemCount > 0) {
            for (int i = 0; i < itemCount; i++) {
                articlList.remove(0);
            }
        }
    }

    public void onSearchClick(View v)
    {
        // Expands the SearchView as though its icon had been tapped.
        searchView.setIconified(false);
    }
}
