/*
 * Opens the videos screen and checks that each movie in Util.movie_list is bound to a card in
 * order, with its title, summary and link, and that the counter label is hidden here. It then
 * touches one card's VideoView twice. The first touch starts playback and hides both play icons,
 * and the second pauses it and shows them again.
 */
package com.zenrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VideosTest extends AppTest {

    @Test
    public void listsEveryMovieAndATouchTogglesPlayback() {
        Videos videos = Robolectric.buildActivity(Videos.class).setup().get();
        assertEquals("Videos", videos.getSupportActionBar().getTitle());
        RecyclerView list = videos.findViewById(R.id.recv_movie_list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, MainActivityTest.shown(list, 0, R.id.lily_label_counter));
        for (int i = 0; i < 3; i++) {
            // Scrolls so item i is laid out, since findViewHolderForAdapterPosition returns null
            // for items that are not.
            list.scrollToPosition(i);
            idle();
            assertEquals(Util.movie_list.get(i).getTitle(), MainActivityTest.text(list, i, R.id.txt_movie_title));
            assertEquals(Util.movie_list.get(i).getSummery(), MainActivityTest.text(list, i, R.id.txt_movie_summery));
            VideoView video = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.viv_movie);
            assertEquals(Util.movie_list.get(i).getLink(), shadowOf(video).getVideoURIString());
        }

        // Card 2 is still laid out because the loop last scrolled to it.
        View card = list.findViewHolderForAdapterPosition(2).itemView;
        VideoView video = card.findViewById(R.id.viv_movie);
        // The same ACTION_DOWN event is dispatched twice, and each dispatch flips the playing
        // state.
        MotionEvent touch = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0);
        video.dispatchTouchEvent(touch);
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, card.findViewById(R.id.imv_play).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.imv_playB).getVisibility());
        video.dispatchTouchEvent(touch);
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, card.findViewById(R.id.imv_play).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.imv_playB).getVisibility());
    }
}
