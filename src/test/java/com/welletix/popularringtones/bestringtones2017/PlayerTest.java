/*
 * Drives PlayerFragment and its list under Robolectric, with every source lasting Host.DURATION
 * ms. It covers row layout with ads, the wrapper's limits, tapping a row, next and previous
 * wrapping, what happens at a clip's end in each repeat mode, play/pause, stop and seeking. Each
 * test starts from a fresh activity.
 */
package com.welletix.popularringtones.bestringtones2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static com.welletix.popularringtones.bestringtones2017.Host.icon;
import static com.welletix.popularringtones.bestringtones2017.Host.idle;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.welletix.popularringtones.bestringtones2017.expressads.AdmobExpressAdapterWrapper;
import com.welletix.popularringtones.bestringtones2017.fragments.PlayerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private PlayerFragment player;
    private ListView list;

    @Before
    public void start() {
        player = (PlayerFragment) Host.start().getSupportFragmentManager().findFragmentById(android.R.id.content);
        list = player.getView().findViewById(R.id.grid);
    }

    private void tapRow(int row) {
        // Builds the row straight from the adapter and clicks it, so no layout pass is needed.
        list.getAdapter().getView(row, null, list).performClick();
    }

    private int source() {
        // The raw resource id the current player was loaded from.
        return shadowOf(player.getM_player()).getSourceResId();
    }

    @Test
    public void listShowsTitlesWithAdRows() {
        assertEquals(34, list.getAdapter().getCount());
        for (int row = 0; row < 34; row++) {
            // 5 is where the first ad sits. 16 and 27 each follow 10 more data rows.
            boolean ad = row == 5 || row == 16 || row == 27;
            assertEquals(ad, list.getAdapter().getView(row, null, list) instanceof NativeExpressAdView);
        }
        String[] titles = {"Ringtone 1", "Ringtone 4", "Ringtone 31"};
        // Row 6 is the first data row after the ad at 5, so it holds the clip at index 5. Row 33
        // holds the last clip, at index 30.
        int[] rows = {0, 6, 33};
        for (int i = 0; i < rows.length; i++) {
            TextView title = list.getAdapter().getView(rows[i], null, list).findViewById(R.id.title);
            assertEquals(titles[i], title.getText().toString());
        }
    }

    @Test
    public void adsStopAtTheLimitAndNeedTheirDataRows() {
        AdmobExpressAdapterWrapper wrapper = (AdmobExpressAdapterWrapper) list.getAdapter();
        wrapper.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, Collections.nCopies(100, "clip")));
        // 100 rows would allow (100 - 5)/10 + 1 = 10 ads, but the limit caps them at 6. Row 60 is
        // the sixth ad (offset 55 = 5·11). Row 71 would open a seventh block, so it stays data.
        assertEquals(106, wrapper.getCount());
        assertTrue(wrapper.getView(60, null, list) instanceof NativeExpressAdView);
        assertFalse(wrapper.getView(71, null, list) instanceof NativeExpressAdView);
        wrapper.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, Collections.nCopies(4, "clip")));
        // 4 rows are fewer than the first ad's index, so no ad is added. 5 rows let one ad sit at
        // row 5, after all of them.
        assertEquals(4, wrapper.getCount());
        wrapper.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, Collections.nCopies(5, "clip")));
        assertTrue(wrapper.getView(5, null, list) instanceof NativeExpressAdView);
    }

    @Test
    public void tappedRowPlaysItsClip() {
        MediaPlayer first = player.getM_player();
        tapRow(6);
        // Tapping plays on a new player and releases the one in place before.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.raw.adhan3, source());
        assertTrue(player.getM_player().isPlaying());
        // The pause icon is what shows while playing.
        assertEquals(R.drawable.pause, icon(player.buttonPlayStop));
    }

    @Test
    public void nextAndPreviousWrapAround() {
        // Before any row is tapped, next starts nothing.
        player.button_next.performClick();
        assertFalse(player.getM_player().isPlaying());
        tapRow(33);
        // Row 33 is the last clip. Next wraps to the first clip and previous back to the last,
        // through the modulo in ClipAdapter.
        assertEquals(R.raw.adhan31, source());
        player.button_next.performClick();
        assertEquals(R.raw.adhan, source());
        player.button_previous.performClick();
        assertEquals(R.raw.adhan31, source());
        assertTrue(player.getM_player().isPlaying());
    }

    @Test
    public void clipEndFollowsRepeatMode() {
        tapRow(6);
        // In the starting repeat mode the clip just ends: same source, stopped, rewound to 0, play
        // icon. The extra 2000 ms gives margin past the end.
        idle(Host.DURATION + 2000);
        assertEquals(R.raw.adhan3, source());
        assertFalse(player.getM_player().isPlaying());
        assertEquals(0, player.getM_player().getCurrentPosition());
        assertEquals(R.drawable.play, icon(player.buttonPlayStop));

        // Each press of repeat moves to the next mode. This first press makes the end of a clip
        // start the next one.
        player.button_repeat.performClick();
        tapRow(6);
        idle(Host.DURATION);
        assertEquals(R.raw.adhan7, source());
        assertTrue(player.getM_player().isPlaying());

        // The second press repeats the same clip, which still means a new player, since play
        // replaces it.
        player.button_repeat.performClick();
        MediaPlayer ended = player.getM_player();
        idle(Host.DURATION);
        assertEquals(R.raw.adhan7, source());
        assertNotSame(ended, player.getM_player());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ended).getState());
        assertTrue(player.getM_player().isPlaying());

        // The third press picks at random. Only a new, playing player is asserted, because any
        // clip may be chosen, the same one included.
        player.button_repeat.performClick();
        ended = player.getM_player();
        idle(Host.DURATION);
        assertNotSame(ended, player.getM_player());
        assertTrue(player.getM_player().isPlaying());
    }

    @Test
    public void playPauseToggles() {
        tapRow(0);
        player.buttonPlayStop.performClick();
        assertFalse(player.getM_player().isPlaying());
        assertEquals(R.drawable.play, icon(player.buttonPlayStop));
        player.buttonPlayStop.performClick();
        assertTrue(player.getM_player().isPlaying());
        assertEquals(R.drawable.pause, icon(player.buttonPlayStop));
    }

    @Test
    public void stopRewinds() {
        tapRow(0);
        // Plays for 3 s so that stop has something to rewind.
        idle(3000);
        player.stop.performClick();
        idle(0);
        assertEquals(0, player.getM_player().getCurrentPosition());
        assertEquals("00:00", ((TextView) player.getView().findViewById(R.id.TimeTextView)).getText().toString());
        assertEquals(R.drawable.play, icon(player.buttonPlayStop));
    }

    @Test
    public void draggingTheSeekBarMovesThePlayer() {
        tapRow(0);
        player.seekBar.setProgress(5000);
        // Only the progress value is set from code. After the touch-down and a looper run, the
        // player sits at that 5000 ms.
        player.seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(0);
        assertEquals(5000, player.getM_player().getCurrentPosition());
    }
}
