/*
 * Before each test it empties the shared static lists and the paging index in Util, then refills
 * the lists from both assets. The helpers read the next started activity and drain the main
 * looper.
 */
package com.zenrovan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Loads the shipped assets the way Gate does before each test and gives the tests a few shortcuts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;

    @Before
    public void loadAssets() {
        app = RuntimeEnvironment.getApplication();
        // Emptied first so list sizes never depend on what earlier tests left in the shared static
        // lists.
        Util.article_list.clear();
        Util.movie_list.clear();
        // Puts the paging index back to 0 so Articles opens on its first page.
        Util.setFragBottunsIndex(0);
        Util.setInfo("articles_html.html", "movie.txt", app);
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        // A click posts work to the main looper, so it is drained before any assertion reads the
        // result.
        idle();
    }
}
