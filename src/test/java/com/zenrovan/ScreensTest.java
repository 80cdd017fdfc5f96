/*
 * Checks three simple screens. About shows its title and text. Show loads the url extra in a
 * landscape WebView and keeps followed links in that view. Discon shows the offline text and a
 * toast.
 */
package com.zenrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTest {

    @Test
    public void aboutShowsItsTitleAndText() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        assertEquals("About", about.getSupportActionBar().getTitle());
        ViewGroup content = about.findViewById(android.R.id.content);
        // Reads the first child of the content frame, so About's text view must sit first in its
        // content.
        assertEquals(app.getString(R.string.about_text), ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void showLoadsTheUrlInLandscapeAndKeepsLinksInside() {
        Intent intent = new Intent(app, Show.class).putExtra("url", "https://zenrovan.example/page");
        Show show = Robolectric.buildActivity(Show.class, intent).setup().get();
        // Show must request landscape itself, as read back from the activity.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, show.getRequestedOrientation());
        WebView web = show.findViewById(R.id.webv);
        assertEquals("https://zenrovan.example/page", shadowOf(web).getLastLoadedUrl());
        // Returning true means the app handles the link itself; the last loaded URL changing shows
        // the link was loaded in the same WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://zenrovan.example/next"));
        assertEquals("https://zenrovan.example/next", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void disconShowsTheOfflineMessageAndToast() {
        Discon discon = Robolectric.buildActivity(Discon.class).setup().get();
        assertEquals(app.getString(R.string.offline), ((TextView) discon.findViewById(R.id.textView)).getText().toString());
        // The toast text is compared exactly, spelling and spacing included.
        assertEquals("No Internet Connection Pls Check Connections !!", ShadowToast.getTextOfLatestToast());
    }
}
