/*
 * Runs the whole app from its launcher intent as a single test. It points the app at the served
 * catalog before the lazily created application exists. It then launches each activity the running
 * one asks for, and stops once no new activity starts for a while. Last, it prints each ROM row's
 * title and size and renders the final activity's window to target/start.png.
 */
package com.NorneRex.VampireHunter.Darkstalkers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.FileOutputStream;

import catalog.CatalogServer;

/**
 * Starts the app the way Android would: serves the catalog stand-in and points the app at it,
 * launches the manifest's launcher activity, runs the main looper and starts each activity the app
 * asks for next. Then prints the ROM rows on screen and writes target/start.png.
 * Run: mvn -B -ntp test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Host.pointCatalogAt(CatalogServer.serveCatalog());
        Host.registerClickSound();
        // The launcher activity comes from the manifest through the package manager, so the run
        // follows whatever the manifest declares.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity current = launch(launch);
        // quiet resets to 0 on each new activity, so the loop ends after 100 rounds of 50 ms,
        // about five seconds, with no new start.
        for (int quiet = 0; quiet < 100; quiet++) {
            Host.run(50);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                current = launch(next);
                quiet = 0;
            }
        }
        RecyclerView list = current.findViewById(R.id.romrecyclerView);
        // list is null when the final activity has no ROM list, and then nothing is printed.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("ROM: " + ((TextView) row.findViewById(R.id.romTitle)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.romSize)).getText());
        }
        View screen = current.getWindow().getDecorView();
        // Drawing into an ARGB bitmap gives real pixels because of the native graphics mode set on
        // the class.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screen: target/start.png");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        System.out.println("Started: " + intent.getComponent().getShortClassName());
        // The class comes from the intent's component, and the activity is built with that intent,
        // so its extras reach the new activity.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }
}
