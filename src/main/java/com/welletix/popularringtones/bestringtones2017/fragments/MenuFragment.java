/*
 * Inflates the menu layout and wires its player button, which asks MainActivity.backFragment to
 * replace this fragment with a new PlayerFragment. Its list and player are therefore rebuilt from
 * scratch. The cast assumes the host is MainActivity.
 */
package com.welletix.popularringtones.bestringtones2017.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welletix.popularringtones.bestringtones2017.R;
import com.welletix.popularringtones.bestringtones2017.activities.MainActivity;

// The settings menu, at PlayerFragment.ENTREE.
public class MenuFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        view.findViewById(R.id.button_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).backFragment(MainActivity.PLAYER);
            }
        });
        return view;
    }
}
