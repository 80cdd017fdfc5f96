/*
 * Opens the single-article screen with and without an index extra, then checks the action bar
 * title and the body text rendered from the stored HTML.
 */
package com.zenrovan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ArticleTest extends AppTest {

    @Test
    public void showsTheChosenArticleRenderedFromHtml() {
        // Index 2 selects the third entry of Util.article_list.
        Intent intent = new Intent(app, Article.class).putExtra("index", 2);
        Article article = Robolectric.buildActivity(Article.class, intent).setup().get();
        assertEquals("The Asian Handicap Explained", article.getSupportActionBar().getTitle());
        // The two <p> paragraphs of the stored body come out separated by a blank line; trim
        // removes any whitespace after the last paragraph.
        assertEquals("An Asian handicap gives one team a head start of goals, so that a draw is taken out of the result.\n\n"
                        + "Half-goal lines such as -0.5 always settle as a win or a loss.",
                ((TextView) article.findViewById(R.id.txt_article_singel_body)).getText().toString().trim());
    }

    @Test
    public void withoutAnIndexTheLayoutStaysAsItIs() {
        // With no index extra, the title keeps the default shown below and the body text view
        // stays empty.
        Article article = Robolectric.buildActivity(Article.class).setup().get();
        assertEquals("Zenrovan", article.getSupportActionBar().getTitle());
        assertEquals("", ((TextView) article.findViewById(R.id.txt_article_singel_body)).getText().toString());
    }
}
