/*
 * Binds each Clip to a row of the given layout, showing its title and image resources, and makes a
 * tap on the row start that clip in the PlayerFragment. From then on playback runs through
 * playClip. Each call starts the clip, then attaches fresh next, previous and completion listeners
 * to the fragment's buttons and to its current MediaPlayer. The shared field current holds the
 * index of the clip last started. The next, previous and completion handlers read it when they
 * fire, not when they are attached.
 */
package com.welletix.popularringtones.bestringtones2017.adapters;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welletix.popularringtones.bestringtones2017.R;
import com.welletix.popularringtones.bestringtones2017.activities.MainActivity;
import com.welletix.popularringtones.bestringtones2017.fragments.PlayerFragment;
import com.welletix.popularringtones.bestringtones2017.models.Clip;
import com.welletix.popularringtones.bestringtones2017.utils.QuickAction;

import java.util.Random;

public class ClipAdapter extends ArrayAdapter<Clip> {
    private final int layoutResourceId;
    private final Clip[] clips;
    private final PlayerFragment fragment;
    private final MainActivity mainActivity;
    private final Random random = new Random();
    // Position in clips of the clip that plays last.
    private int current;

    public QuickAction quickAction;

    /**
     * clips is also handed to ArrayAdapter, so getCount and getItem follow this same array.
     */
    public ClipAdapter(Context context, int layoutResourceId, Clip[] clips, PlayerFragment fragment, MainActivity mainActivity) {
        super(context, layoutResourceId, clips);
        this.layoutResourceId = layoutResourceId;
        this.clips = clips;
        this.fragment = fragment;
        this.mainActivity = mainActivity;
        quickAction = new QuickAction(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the ListView attaches the row itself.
            convertView = LayoutInflater.from(mainActivity).inflate(layoutResourceId, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.title)).setText(clips[position].title);
        ((ImageView) convertView.findViewById(R.id.image)).setImageResource(clips[position].image);
        // A recycled row can arrive carrying the listener of another position, so the listener is
        // set again on every bind with this position captured.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClip(position);
            }
        });
        return convertView;
    }

    /**
     * Plays clips[position], the list taken as a ring, and, as play replaces the player, attaches
     * next, previous and the repeat modes again: at the end, 0 plays nothing more, 1 the next
     * clip, 2 the same clip again, 3 a clip picked at random.
     */
    private void playClip(int position) {
        // Adding the length first keeps -1 in range. With 31 clips, -1 becomes 30 and 31 becomes
        // 0. The array must hold at least one clip.
        current = (position + clips.length) % clips.length;
        // play must run before the completion listener below is set, so that the listener lands on
        // the player play leaves in place rather than on the one it released.
        fragment.play(clips[current].raw);

        fragment.button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // current is read when the button is pressed, so next always follows the clip last
                // started, whichever call set this listener.
                playClip(current + 1);
            }
        });
        fragment.button_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClip(current - 1);
            }
        });
        fragment.getM_player().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (fragment.STATUS_REAPEAT_BUTTON == 1) {
                    playClip(current + 1);
                } else if (fragment.STATUS_REAPEAT_BUTTON == 2) {
                    playClip(current);
                } else if (fragment.STATUS_REAPEAT_BUTTON == 3) {
                    // Any index can come up, the clip that just ended included.
                    playClip(random.nextInt(clips.length));
                }
            }
        });
    }
}
