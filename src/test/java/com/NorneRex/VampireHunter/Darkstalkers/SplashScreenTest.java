/*
 * Checks that the splash screen counts its progress to 100, then opens SecondActivity and
 * finishes.
 */
package com.NorneRex.VampireHunter.Darkstalkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.NorneRex.VampireHunter.Darkstalkers.Activities.SecondActivity;
import com.NorneRex.VampireHunter.Darkstalkers.Activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void countsToHundredThenOpensSecondActivity() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = null;
        // Polls in 100 ms steps, up to about ten seconds, until the splash starts its next
        // activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Host.run(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // One more step lets the last progress and text updates, and the finish, land before the
        // asserts.
        Host.run(100);
        assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress());
        assertEquals("Loading  100", ((TextView) splash.findViewById(R.id.loading)).getText().toString());
        assertTrue(splash.isFinishing());
    }
}
