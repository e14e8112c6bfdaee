package com.NorneRex.VampireHunter.Darkstalkers;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.NorneRex.VampireHunter.Darkstalkers.Application.MyApp;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

/** The host's part that Android would play, shared by the start and the tests. */
public final class Host {

    /** Points MyApp at the given catalog address; call it before the application is created. */
    public static void pointCatalogAt(String url) throws Exception {
        // urljson is a private static field, so it is set by reflection with a null target;
        // renaming it makes this throw NoSuchFieldException.
        Field urljson = MyApp.class.getDeclaredField("urljson");
        urljson.setAccessible(true);
        urljson.set(null, url);
    }

    /** What MediaPlayer.create(context, R.raw.click) plays. */
    public static DataSource clickSound() {
        // Must equal the URI that MediaPlayer.create builds for the resource; otherwise the shadow
        // finds no media info for it.
        return DataSource.toDataSource("android.resource://" + BuildConfig.APPLICATION_ID + "/" + R.raw.click);
    }

    /** Lets MediaPlayer.create(context, R.raw.click) find the click sound. */
    public static void registerClickSound() {
        // Duration 30 ms and no preparation delay, so create returns a prepared player at once.
        ShadowMediaPlayer.addMediaInfo(clickSound(), new ShadowMediaPlayer.MediaInfo(30, 0));
    }

    /** Runs the main looper for about the given time, on the clock and for the app's threads. */
    public static void run(long millis) throws InterruptedException {
        // This runs whole 50 ms steps, so run(120) takes three steps, or 150 ms.
        for (long t = 0; t < millis; t += 50) {
            // Advances the paused main looper's clock for posted and delayed tasks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Real time for the app's own threads, which the looper clock does not move.
            Thread.sleep(50);
        }
    }
}
