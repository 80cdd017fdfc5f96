/*
 * Lists every entry of Util.movie_list in a RecyclerView and offers an action-bar menu for moving
 * between the app's screens. onCreate calls setPointer, which sets up the action bar and attaches
 * a MovieRecyclerViewAdapter built over movieList. Only after that does it call getList, which
 * turns each movie into a SearchData row of kind only_movie with empty article fields.
 * onPostResume installs an item-click listener on the adapter each time the activity resumes.
 */
package com.zenrovan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Videos extends AppCompatActivity  {
    public Context context;
    private RecyclerView rcyv_movies;
    private RecyclerView.Adapter myAdapter;
    private RecyclerView.LayoutManager myLayoutManager;
    /**
     * The same list object is handed to the adapter in setPointer, and getList appends to it
     * afterwards.
     */
    List<SearchData> movieList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        setPointer();
    }
    private void setPointer() {
        context = this;
        ActionBar bar = getSupportActionBar();
        // The activity's theme must provide an action bar, since bar is used without a null check.
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle(R.string.videos_title);

        rcyv_movies = findViewById(R.id.recv_movie_list);
        // Tells the RecyclerView that changes to the adapter's content will not alter its own
        // size, which lets it skip some layout passes.
        rcyv_movies.setHasFixedSize(true);
        myLayoutManager = new LinearLayoutManager(this.context);
        rcyv_movies.setLayoutManager(myLayoutManager);

        myAdapter = new MovieRecyclerViewAdapter(movieList, this.context);
        rcyv_movies.setAdapter(myAdapter);

        getList();
        
    }
    // menu button in action bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    //handling the menu button in action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Screen items start the target activity and finish this one, so choosing Videos replaces
        // this screen with a fresh copy. Exit, home and pp do not call finish().
        switch (item.getItemId())
        {
            case R.id.menu_articles:
                startActivity(new Intent(context, Articles.class));
                finish();
                break;
            case R.id.menu_videos:
                startActivity(new Intent(context, Videos.class));
                finish();
                break;
            case R.id.menu_search:
                startActivity(new Intent(context, Search.class));
                finish();
                break;
            case R.id.menu_about:
                startActivity(new Intent(context, About.class));
                finish();
                break;
            case R.id.menu_exit:
                // If a MainActivity already exists in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
                // activities above it. The EXIT extra is set to true for MainActivity to read.
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EXIT",true);
                startActivity(intent);
                break;
            case android.R.id.home:
                startActivity(new Intent(context, MainActivity.class));
                break;
            case R.id.pp :
                Intent pp = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.pp_url)));
                startActivity(pp);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    private void getList()
    {
        ((MovieRecyclerViewAdapter) myAdapter).deleteAllItem();
        // Each row's index is its position in Util.movie_list, starting at 0.
        for(int j = 0; j < Util.movie_list.size(); j++)
            movieList.add(new SearchData("", "", Util.movie_list.get(j).getTitle(), Util.movie_list.get(j).getSummery(), Util.movie_list.get(j).getLink(),types.only_movie, j));
    }

    /**
     * A new listener replaces the previous one on every resume.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        ((MovieRecyclerViewAdapter) myAdapter).setOnItemClickListener(new  MovieRecyclerViewAdapter.MyClickListener()
        {
            @Override
            public void onItemClick(int position, View v) {
                // item clicks are not handled here
            }
        });
    }

}
