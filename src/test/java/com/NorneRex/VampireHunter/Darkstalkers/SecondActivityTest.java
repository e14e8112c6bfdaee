package com.NorneRex.VampireHunter.Darkstalkers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.NorneRex.VampireHunter.Darkstalkers.Activities.SecondActivity;
import com.NorneRex.VampireHunter.Darkstalkers.Application.MyApp;
import com.ads.networks.AdsNetworks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
    private File root;

    @Before
    public void applyCatalog() throws Exception {
        root = RuntimeEnvironment.getApplication().getExternalFilesDir("");
        Files.write(new File(root, "jsonData.json").toPath(), AppTest.catalog().toString().getBytes(StandardCharsets.UTF_8));
        MyApp.localeJson();
        resetAppState();
        Host.registerClickSound();
    }

    /** Puts back the state that a new process starts with. */
    static void resetAppState() throws Exception {
        AdsNetworks.admobState = AdsNetworks.facebookState = AdsNetworks.ironSourceState = AdsNetworks.AppLovinState = false;
        CustomUtils.isRateusTrue = false;
        Field once = SecondActivity.class.getDeclaredField("justOneRome");
        once.setAccessible(true);
        once.set(null, false);
    }

    @Test
    public void showsRowPerRomWithPlaceholderIconAndStartLook() throws Exception {
        romFile("castlerun.zip").createNewFile();
        SecondActivity activity = Robolectric.buildActivity(SecondActivity.class).setup().get();
        Host.run(1000);
        assertEquals("Vampire Hunter 2", activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.romrecyclerView);
        assertEquals(3, list.getChildCount());
        assertEquals("Night Warriors Demo", text(row(activity, 0), R.id.romTitle));
        assertEquals("File Size 3,1 mb", text(row(activity, 1), R.id.romSize));
        assertEquals(R.drawable.vhunt2, shadowOf(((ImageView) row(activity, 0).findViewById(R.id.iconApp)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.btn_download, look(row(activity, 0)));
        assertEquals(R.drawable.btn_play, look(row(activity, 1)));
    }

    File romFile(String name) {
        File dir = new File(root, name + "/roms");
        dir.mkdirs();
        return new File(dir, name);
    }

    static View row(SecondActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.romrecyclerView)).getChildAt(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int look(View row) {
        return shadowOf(row.findViewById(R.id.btnStart).getBackground()).getCreatedFromResId();
    }
}
