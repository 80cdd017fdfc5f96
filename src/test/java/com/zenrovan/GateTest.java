/*
 * Drives launch end to end: Gate fills the shared lists, waits, then starts MainActivity and
 * finishes itself. A second test checks how the loaded assets are split into article and video
 * records.
 */
package com.zenrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Starts the app as its host does: FAF, then Gate's splash, then MainActivity. README's start command runs this. */
public class GateTest extends AppTest {

    @Test
    public void splashLoadsTheAssetsAndOpensHome() {
        // Emptied again after the base setup, so the counts below prove that Gate itself loaded
        // the assets.
        Util.article_list.clear();
        Util.movie_list.clear();
        assertTrue(app instanceof FAF);

        Activity gate = Robolectric.buildActivity(Gate.class).setup().get();
        assertEquals(6, Util.article_list.size());
        assertEquals(3, Util.movie_list.size());

        // At 3900 ms nothing has started yet, and the next 100 ms does start MainActivity, so the
        // splash delay lies above 3900 and at most 4000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals(null, nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(gate.isFinishing());

        // Building home from Gate's own intent shows it starts with the loaded data; the print is
        // output only, not an assertion.
        Activity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Reached " + home.getClass().getSimpleName() + " with "
                + Util.article_list.size() + " articles and " + Util.movie_list.size() + " videos loaded");
    }

    @Test
    public void setInfoJoinsLinesThenSplitsRecordsAndFields() {
        assertEquals(6, Util.article_list.size());
        assertEquals(3, Util.movie_list.size());
        Article_class third = Util.article_list.get(2);
        assertEquals("The Asian Handicap Explained", third.getTitle());
        // The stored body keeps its <p> tags, with nothing between one closing tag and the next
        // opening tag.
        assertEquals("<p>An Asian handicap gives one team a head start of goals, so that a draw is taken out of the result.</p>"
                + "<p>Half-goal lines such as -0.5 always settle as a win or a loss.</p>", third.getBody());
        // Index 2 is the last of the three videos; title, summary and link come back as separate
        // fields.
        Movie_class last = Util.movie_list.get(2);
        assertEquals("Staying in Control", last.getTitle());
        assertEquals("Budgets, limits and when to take a break.", last.getSummery());
        assertEquals("https://zenrovan.example/videos/control.mp4", last.getLink());
    }
}
