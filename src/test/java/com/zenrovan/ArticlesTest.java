/*
 * Exercises the paged list of article title buttons: six articles shown four to a page, with more
 * and back controls whose visibility follows the page. A tap starts Article with the article's
 * absolute index. A second test shows that a newly built Articles screen starts again at the first
 * page, even after another instance has paged forward.
 */
package com.zenrovan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ArticlesTest extends AppTest {

    /**
     * Joins the labels with '|'. findViewHolderForAdapterPosition returns null for items that have
     * not been laid out, so every item on the page must be bound.
     */
    private static String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.append(((Button) list.findViewHolderForAdapterPosition(i).itemView).getText()).append('|');
        }
        return titles.toString();
    }

    @Test
    public void pagesFourTitlesAtATimeAndOpensTheOneTapped() {
        Articles articles = Robolectric.buildActivity(Articles.class).setup().get();
        assertEquals("Articles", articles.getSupportActionBar().getTitle());
        RecyclerView list = articles.findViewById(R.id.recv__article_buttons);
        View more = articles.findViewById(R.id.txt_more);
        View back = articles.findViewById(R.id.txt_back);
        // Page one holds articles 0 to 3, and there is no earlier page, so back is hidden.
        assertEquals("Understanding Odds|Reading a Match Preview|The Asian Handicap Explained|Setting a Budget|", titles(list));
        assertEquals(View.GONE, back.getVisibility());

        // Six articles minus the four already shown leaves two, and there is no third page, so
        // more hides and back appears.
        click(more);
        assertEquals("Keeping Records|Value and Probability|", titles(list));
        assertEquals(View.GONE, more.getVisibility());
        assertEquals(View.VISIBLE, back.getVisibility());

        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent open = nextStarted();
        assertEquals(Article.class.getName(), open.getComponent().getClassName());
        // The first button on page two carries 4 + position 0, its index in the full list.
        assertEquals(4, open.getIntExtra("index", -1));

        click(back);
        assertEquals("Understanding Odds|Reading a Match Preview|The Asian Handicap Explained|Setting a Budget|", titles(list));
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(View.VISIBLE, more.getVisibility());
        // Back on the first page leaves four items, so paging never goes below page one.
        click(back);
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void reopenedListPagesFromTheFirstPage() {
        // Pages forward on one instance; the second instance must still land on page two after one
        // more tap, not on a third page.
        click(Robolectric.buildActivity(Articles.class).setup().get().findViewById(R.id.txt_more));
        Articles again = Robolectric.buildActivity(Articles.class).setup().get();
        click(again.findViewById(R.id.txt_more));
        assertEquals("Keeping Records|Value and Probability|", titles((RecyclerView) again.findViewById(R.id.recv__article_buttons)));
    }
}
