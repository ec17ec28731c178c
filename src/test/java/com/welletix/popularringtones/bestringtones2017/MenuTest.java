/*
 * Checks the round trip between player and menu. Settings swaps in the MenuFragment and releases
 * the playing MediaPlayer. The menu's player button brings back a player whose list is rebuilt.
 */
package com.welletix.popularringtones.bestringtones2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.welletix.popularringtones.bestringtones2017.activities.MainActivity;
import com.welletix.popularringtones.bestringtones2017.fragments.MenuFragment;
import com.welletix.popularringtones.bestringtones2017.fragments.PlayerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void settingsOpensTheMenuAndTheMenuReturnsToThePlayer() {
        MainActivity activity = Host.start();
        PlayerFragment player = (PlayerFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ListView grid = activity.findViewById(R.id.grid);
        // Starting a clip ensures a live player exists to be released.
        grid.getAdapter().getView(0, null, grid).performClick();
        // Row 0 of the timer list is 30 seconds. The result is delivered straight to the fragment,
        // without opening the list activity.
        player.onActivityResult(PlayerFragment.TIME_REQUEST, Activity.RESULT_OK, new Intent().putExtra("time", 0));
        MediaPlayer playing = player.getM_player();
        // ASSERT makes any later call on this player fail the test. That is how the 31000 ms idle
        // checks that neither the 30-second countdown nor progress updates touch it once released.
        shadowOf(playing).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        activity.findViewById(R.id.settings).performClick();
        // The fragment replace is committed asynchronously, so the main looper has to run before
        // the checks.
        Host.idle(0);
        // Leaving the player releases it, and no countdown or progress update touches it after.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        Host.idle(31000);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MenuFragment);
        // No grid means the player's view is gone.
        assertEquals(null, activity.findViewById(R.id.grid));

        activity.findViewById(R.id.button_player).performClick();
        Host.idle(0);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(shown instanceof PlayerFragment);
        // 34 rows are 31 clips plus 3 ads.
        assertEquals(34, ((ListView) activity.findViewById(R.id.grid)).getAdapter().getCount());
    }
}
