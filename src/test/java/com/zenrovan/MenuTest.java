/*
 * Walks the options menu of every screen. Each of the four navigation items starts its target and
 * finishes the current screen. The pp item opens the URL from resources, and exit returns to
 * MainActivity with CLEAR_TOP and EXIT. The home button leads to MainActivity everywhere except on
 * Article, which only finishes.
 */
package com.zenrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class MenuTest extends AppTest {

    /**
     * ITEMS and TARGETS are parallel: ITEMS[i] must start TARGETS[i], so keep them the same length
     * and order.
     */
    private static final int[] ITEMS = {R.id.menu_videos, R.id.menu_articles, R.id.menu_about, R.id.menu_search};
    private static final Class<?>[] TARGETS = {Videos.class, Articles.class, About.class, Search.class};

    /**
     * Builds a fresh screen for each item, so every click starts from an unfinished activity.
     * android.R.id.home skips the menu lookup because the up button is not an item of the inflated
     * menu.
     */
    private Activity pick(Class<? extends Activity> screen, int item) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertTrue(item == android.R.id.home || shadowOf(activity).getOptionsMenu().findItem(item) != null);
        shadowOf(activity).clickMenuItem(item);
        return activity;
    }

    @Test
    public void everyScreenMenuOpensItsTargetsAndExits() {
        for (Class<? extends Activity> screen : Arrays.<Class<? extends Activity>>asList(
                MainActivity.class, Articles.class, Article.class, About.class, Search.class, Videos.class)) {
            for (int i = 0; i < ITEMS.length; i++) {
                Activity activity = pick(screen, ITEMS[i]);
                assertEquals(TARGETS[i].getName(), nextStarted().getComponent().getClassName());
                // Every navigation item finishes the screen it was chosen from, MainActivity
                // included.
                assertTrue(activity.isFinishing());
            }
            Activity activity = pick(screen, R.id.pp);
            Intent pp = nextStarted();
            assertEquals(Intent.ACTION_VIEW, pp.getAction());
            assertEquals(app.getString(R.string.pp_url), pp.getDataString());

            activity = pick(screen, R.id.menu_exit);
            Intent exit = nextStarted();
            assertEquals(MainActivity.class.getName(), exit.getComponent().getClassName());
            // The flags are compared exactly, so adding any other flag to the exit intent fails
            // this check.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, exit.getFlags());
            assertTrue(exit.getBooleanExtra("EXIT", false));
        }
    }

    @Test
    public void homeGoesBackOrHomeAsEachScreenSays() {
        for (Class<? extends Activity> screen : Arrays.<Class<? extends Activity>>asList(
                MainActivity.class, Articles.class, About.class, Search.class, Videos.class)) {
            Activity activity = pick(screen, android.R.id.home);
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
            // Only MainActivity finishes when its home item starts MainActivity; the other screens
            // start it but are not finished.
            assertEquals(screen == MainActivity.class, activity.isFinishing());
        }
        Activity article = pick(Article.class, android.R.id.home);
        // Article starts nothing here and only finishes.
        assertEquals(null, nextStarted());
        assertTrue(article.isFinishing());
    }
}
