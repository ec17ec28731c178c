package com.welletix.popularringtones.bestringtones2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.welletix.popularringtones.bestringtones2017.activities.MainActivity;
import com.welletix.popularringtones.bestringtones2017.fragments.MenuFragment;
import com.welletix.popularringtones.bestringtones2017.fragments.PlayerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void settingsOpensTheMenuAndTheMenuReturnsToThePlayer() {
        MainActivity activity = Host.start();
        activity.findViewById(R.id.settings).performClick();
        Host.idle(0);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MenuFragment);
        assertEquals(null, activity.findViewById(R.id.grid));

        activity.findViewById(R.id.button_player).performClick();
        Host.idle(0);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(shown instanceof PlayerFragment);
        assertEquals(34, ((ListView) activity.findViewById(R.id.grid)).getAdapter().getCount());
    }
}
