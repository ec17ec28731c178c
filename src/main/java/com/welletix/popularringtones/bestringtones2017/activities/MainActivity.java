package com.welletix.popularringtones.bestringtones2017.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.welletix.popularringtones.bestringtones2017.fragments.MenuFragment;
import com.welletix.popularringtones.bestringtones2017.fragments.PlayerFragment;

public class MainActivity extends FragmentActivity {
    // The menu is at PlayerFragment.ENTREE, the player after it.
    public static final int PLAYER = PlayerFragment.ENTREE + 1;

    // 0 while the timer list is open, 1 once a time was chosen.
    public int TIMER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after a restart the fragment manager brings back the shown
        // fragment, and replacing it here would throw that one away.
        if (savedInstanceState == null) {
            backFragment(PLAYER);
        }
    }

    public void backFragment(int position) {
        // Any position but ENTREE gives the player, so PLAYER needs no check of its own.
        Fragment fragment = position == PlayerFragment.ENTREE ? new MenuFragment() : new PlayerFragment();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
