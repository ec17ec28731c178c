/*
 * Checks the sleep timer end to end. The timer button starts TimerItemsActivity for a result, the
 * chosen row's index comes back to the activity, and the player's display, countdown, playback and
 * timer icon follow it. Row labels are checked too, so a reordered times array fails here.
 */
package com.welletix.popularringtones.bestringtones2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.welletix.popularringtones.bestringtones2017.Host.icon;
import static com.welletix.popularringtones.bestringtones2017.Host.idle;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.welletix.popularringtones.bestringtones2017.activities.MainActivity;
import com.welletix.popularringtones.bestringtones2017.activities.TimerItemsActivity;
import com.welletix.popularringtones.bestringtones2017.fragments.PlayerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    private MainActivity activity;
    private PlayerFragment player;
    private TextView display;

    @Before
    public void start() {
        activity = Host.start();
        player = (PlayerFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        display = player.getView().findViewById(R.id.TimeTextView);
    }

    // Opens the timer list through the timer button, picks the given row (or goes back when it is
    // -1), and hands the list's result to MainActivity.
    private void choose(int row, String label) {
        player.button_set_timer.performClick();
        // Takes the intent the timer button started, so the list activity can be built from it.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TimerItemsActivity.class.getName(), started.getComponent().getClassName());
        TimerItemsActivity list = Robolectric.buildActivity(TimerItemsActivity.class, started).setup().get();
        if (row < 0) {
            list.onBackPressed();
        } else {
            assertEquals(label, list.getListAdapter().getItem(row));
            shadowOf(list.getListView()).performItemClick(row);
        }
        // Both a pick and going back must close the list.
        assertTrue(list.isFinishing());
        shadowOf(activity).receiveResult(started, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void chosenTimeCountsDown() {
        choose(2, "5 minutes");
        // 5 minutes shows as 05:00, and one second of looper time later as 04:59.
        assertEquals("05:00", display.getText().toString());
        idle(1000);
        assertEquals("04:59", display.getText().toString());
    }

    @Test
    public void endOfCountdownStopsPlayback() {
        ListView grid = player.getView().findViewById(R.id.grid);
        grid.getAdapter().getView(0, null, grid).performClick();
        choose(0, "30 seconds");
        // 31000 ms outlasts the 30-second timer, so playback stops and the timer icon returns to
        // inactive.
        idle(31000);
        assertFalse(player.getM_player().isPlaying());
        assertEquals(R.drawable.timer_inactif, icon(player.button_set_timer));
    }

    @Test
    public void noLimitStartsNoCountdown() {
        choose(7, "No limit");
        idle(2000);
        // No limit shows --:-- and nothing counts down.
        assertEquals("--:--", display.getText().toString());
    }

    @Test
    public void goingBackChangesNothing() {
        choose(-1, null);
        // Going back delivers no time, so the display and icon keep their starting state.
        assertEquals("00:00", display.getText().toString());
        assertEquals(R.drawable.timer_inactif, icon(player.button_set_timer));
    }

    @Test
    public void displayAboveAnHourShowsHours() {
        // CounterClass is an inner class of PlayerFragment, so it is made through player.new. Only
        // onTick is called directly, with the milliseconds left. Four hours and exactly one hour
        // both switch the display to hh:mm:ss.
        player.new CounterClass(0, 1000).onTick(4 * 3600000);
        assertEquals("04:00:00", display.getText().toString());
        player.new CounterClass(0, 1000).onTick(3600000);
        assertEquals("01:00:00", display.getText().toString());
    }
}
