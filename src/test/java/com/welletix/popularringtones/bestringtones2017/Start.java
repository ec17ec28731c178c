package com.welletix.popularringtones.bestringtones2017;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.welletix.popularringtones.bestringtones2017.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity under Robolectric, the app's host here, and prints what its screen shows.
 * Run it with the README's start command; it checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity activity = Host.start();
        // The timer text before any time is chosen.
        System.out.println("\nTimer: " + ((TextView) activity.findViewById(R.id.TimeTextView)).getText());
        ListView list = activity.findViewById(R.id.grid);
        // The count includes ad rows, which print as [ad] at their own positions.
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            View view = list.getAdapter().getView(row, null, list);
            System.out.println(row + ": " + (view instanceof NativeExpressAdView ? "[ad]"
                    : ((TextView) view.findViewById(R.id.title)).getText()));
        }
    }
}
