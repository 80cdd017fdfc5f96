/*
 * Tests the standalone search screen. Each test submits queries through its SearchView and reads
 * the result list. The tests check the article index a tap passes on, how the body preview is cut,
 * the label on the first video, and that a query with no match empties the list.
 */
package com.zenrovan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTest {

    private Search screen;
    private RecyclerView list;

    @Before
    public void open() {
        // JUnit runs the base class's @Before first, so each Search is built after the assets have
        // been reloaded.
        screen = Robolectric.buildActivity(Search.class).setup().get();
        list = screen.findViewById(R.id.recv_search_list);
    }

    private void search(String query) {
        ((SearchView) screen.findViewById(R.id.schv_search_main)).setQuery(query, true);
        idle();
    }

    @Test
    public void aLaterArticleFoundOpensThatArticle() {
        search("Asian");
        // Only one article contains Asian. The tap passes its index 2 in the full list, not its
        // position 0 in the results.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Found 1 results", MainActivityTest.text(list, 0, R.id.txt_label_counter));
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent open = nextStarted();
        assertEquals(Article.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("index", -1));
    }

    @Test
    public void previewSkipsEmptyParagraphsAndStopsAt223Characters() {
        search("understanding");
        // Piece 0 of the split is the text before the first tag. The preview must be the first 223
        // characters of piece 2, so that paragraph must be longer than 223 characters or substring
        // throws.
        String paragraph = Util.article_list.get(0).getBody().split("<p>")[2].split("</p>")[0];
        assertEquals(paragraph.substring(0, 223), MainActivityTest.text(list, 0, R.id.txt_article_body));
    }

    @Test
    public void aBodyWithoutParagraphTagsIsPreviewedWhole() {
        // Appended after the assets load; a body with no <p> tag at all is previewed whole.
        Util.article_list.add(new Article_class("Plain Note", "Stakes and returns in one line."));
        search("note");
        assertEquals("Stakes and returns in one line.", MainActivityTest.text(list, 0, R.id.txt_article_body));
    }

    @Test
    public void theFirstVideoFoundIsLabelledOnEverySearch() {
        search("odds");
        // The earlier search must not leave the video label tied to its old results; position 1
        // holds the first video of the new results.
        search("handicap");
        View label = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lily_label_movie);
        assertEquals(View.VISIBLE, label.getVisibility());
    }

    @Test
    public void aQueryThatMatchesNothingListsNothing() {
        search("odds");
        // A query with no match after one that found results must remove the old cards as well as
        // the count.
        search("cricket");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, list.getChildCount());
    }
}
