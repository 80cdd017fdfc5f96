/*
 * Covers the home screen: the banner image loaded off the main thread and the redirect it opens,
 * the two navigation buttons, and the inline search. The search hides the home controls and shows
 * a mixed list of article and video cards. It also checks that the EXIT extra finishes the
 * activity. Other tests reuse the static text and shown helpers to read a card's views by adapter
 * position.
 */
package com.zenrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class MainActivityTest extends AppTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String text(RecyclerView list, int position, int id) {
        // Reads a TextView inside the item at that adapter position; it throws if the item has not
        // been laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static int shown(RecyclerView list, int position, int id) {
        // Returns a visibility constant such as View.GONE or View.VISIBLE, for comparison with the
        // expected value.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).getVisibility();
    }

    @Test
    public void bannerIsFetchedInTheBackgroundAndOpensTheRedirect() throws Exception {
        MainActivity home = start();
        View banner = home.findViewById(R.id.linl_logo_main);
        // Polls up to 100 times at 50 ms, about five seconds, because the bitmap arrives from a
        // background thread; idle lets the posted result run.
        for (int i = 0; i < 100 && !(banner.getBackground() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(banner.getBackground() instanceof BitmapDrawable);

        // A tap on the loaded banner opens Util.urlDirect with ACTION_VIEW.
        click(banner);
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Util.urlDirect, view.getDataString());
    }

    @Test
    public void buttonsOpenArticlesAndVideos() {
        MainActivity home = start();
        click(home.findViewById(R.id.btn_articles));
        assertEquals(Articles.class.getName(), nextStarted().getComponent().getClassName());
        click(home.findViewById(R.id.btn_videos));
        assertEquals(Videos.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void searchListsArticlesThenMoviesAndOpensTheArticleTapped() {
        MainActivity home = start();
        SearchView search = home.findViewById(R.id.schv_main);
        // A click on the SearchView's parent hides both navigation buttons.
        click((View) search.getParent());
        assertEquals(View.GONE, home.findViewById(R.id.btn_articles).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btn_videos).getVisibility());

        // Matching ignores case. HANDICAP finds one article and one video, and the first card's
        // label counts both.
        search.setQuery("HANDICAP", true);
        idle();
        assertEquals(View.GONE, home.findViewById(R.id.linl_logo_main).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.recv_main_search).getVisibility());
        RecyclerView list = home.findViewById(R.id.rcyv_articles);
        // Articles come before videos: position 0 is the article card and position 1 the video
        // card.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Found 2 results", text(list, 0, R.id.txt_label_counter));
        assertEquals("The Asian Handicap Explained", text(list, 0, R.id.txt_article_title));
        // The card shows only the first paragraph of the body, with the tags removed.
        assertEquals("An Asian handicap gives one team a head start of goals, so that a draw is taken out of the result.",
                text(list, 0, R.id.txt_article_body));
        assertEquals("How Handicaps Work", text(list, 1, R.id.txt_movie_title));
        assertEquals("Goal lines and what they pay, shown on one match.", text(list, 1, R.id.txt_movie_summery));
        VideoView video = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.viv_movie);
        // The video card is given the movie's link as its URI.
        assertEquals("https://zenrovan.example/videos/handicap.mp4", Shadows.shadowOf(video).getVideoURIString());

        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent open = nextStarted();
        assertEquals(Article.class.getName(), open.getComponent().getClassName());
        // The extra is the article's place in Util.article_list, here 2, not its position in the
        // results.
        assertEquals(2, open.getIntExtra("index", -1));

        // Clearing the query without submitting brings the banner back and hides the results.
        search.setQuery("", false);
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.linl_logo_main).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.recv_main_search).getVisibility());
    }

    @Test
    public void aSecondSearchShowsItsArticleCards() {
        MainActivity home = start();
        SearchView search = home.findViewById(R.id.schv_main);
        // A first search runs before this one, so the check is that cards from a second search
        // still show all their sections.
        search.setQuery("minutes", true);
        idle();
        search.setQuery("odds", true);
        idle();
        RecyclerView list = home.findViewById(R.id.rcyv_articles);
        assertEquals(View.VISIBLE, shown(list, 0, R.id.lily_label_counter));
        assertEquals(View.VISIBLE, shown(list, 0, R.id.lily_label_article));
        assertEquals(View.VISIBLE, shown(list, 0, R.id.lily_article));
        assertEquals("Understanding Odds", text(list, 0, R.id.txt_article_title));
    }

    @Test
    public void exitExtraFinishesHome() {
        // With EXIT set to true, home finishes at once; the menu's exit item sends exactly this
        // extra.
        Intent exit = new Intent(app, MainActivity.class).putExtra("EXIT", true);
        assertTrue(Robolectric.buildActivity(MainActivity.class, exit).setup().get().isFinishing());
    }
}
