package com.welletix.popularringtones.bestringtones2017;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import com.welletix.popularringtones.bestringtones2017.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * The host's set-up: Robolectric fakes the media engine, so it is told that every source lasts
 * DURATION ms, and each new player gets a source before the app asks it for its duration.
 */
public class Host {
    public static final int DURATION = 40000;

    public static MainActivity start() {
        // Every source reports DURATION ms and no preparation delay, so a clip completes after
        // DURATION ms of idle time.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(DURATION, 0);
            }
        });
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                // "host" is only a key. The provider above answers every source alike.
                shadow.doSetDataSource(DataSource.toDataSource("host"));
            }
        });
        // The shadow's listeners are static, so they must be set before the activity makes its
        // first player.
        return Robolectric.setupActivity(MainActivity.class);
    }

    public static void idle(int millis) {
        // Moves the main looper's clock on, running the timers and delayed posts that fall due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // The drawable resource a view's background was made from.
    public static int icon(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
