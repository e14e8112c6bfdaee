/*
 * Checks the application's catalog handling under Robolectric. A fresh start holds one built-in
 * ROM entry and saves the served catalog's jsonData object to jsonData.json in the external files
 * directory. callJson writes nothing when the served body lacks that object. localeJson applies a
 * saved file to the ad flags, the rate flag and the ROM list. The catalog address is set before
 * the lazily created application first exists.
 */
package com.NorneRex.VampireHunter.Darkstalkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.NorneRex.VampireHunter.Darkstalkers.Application.MyApp;
import com.ads.networks.AdsNetworks;
import com.ads.networks.IronSourceAds;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import catalog.CatalogServer;

/**
 * LazyApplication defers creating the application until something first asks for it. That lets
 * startApp set the catalog address before the app's start reads it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppTest {
    private File saved;

    @Before
    public void startApp() throws Exception {
        Host.pointCatalogAt(CatalogServer.serveCatalog());
        // getApplication here is that first request, so the application is created only after the
        // address is set.
        saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), "jsonData.json");
    }

    @Test
    public void startPutsBuiltInEntryAndFetchesCatalog() throws Exception {
        assertEquals(1, MyApp.romArrayList.size());
        assertEquals(MyApp.rName, MyApp.romArrayList.get(0).getName());
        // The list still holds one entry once the catalog is saved, so fetching alone does not add
        // the catalog's ROMs.
        waitForSavedCatalog();
        assertEquals(1, MyApp.romArrayList.size());
    }

    @Test
    public void callJsonSavesOnlyTheJsonDataObject() throws Exception {
        waitForSavedCatalog();
        JSONObject jsonData = new JSONObject(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertEquals(catalog().toString(), jsonData.toString());

        assertTrue(saved.delete());
        // This body has no jsonData key, so after a second of looper time the deleted file must
        // not reappear.
        Host.pointCatalogAt(CatalogServer.serve("{\"other\":{}}".getBytes(StandardCharsets.UTF_8)));
        MyApp.callJson();
        Host.run(1000);
        assertFalse(saved.exists());
    }

    @Test
    public void localeJsonAppliesSavedCatalogAndKeepsListOnMissingKey() throws Exception {
        JSONObject catalog = catalog();
        catalog.getJSONObject("ads").put("ironSource", true).put("appKey", "key-1");
        write(catalog);
        MyApp.localeJson();
        assertTrue(AdsNetworks.ironSourceState);
        assertFalse(AdsNetworks.admobState);
        assertEquals("key-1", IronSourceAds.appKey);
        assertTrue(CustomUtils.isRateusTrue);
        assertEquals(3, MyApp.romArrayList.size());
        assertEquals("Night Warriors Demo", MyApp.romArrayList.get(0).getTitle());
        assertEquals("moonfighter.zip", MyApp.romArrayList.get(2).getName());

        catalog.getJSONObject("ads").put("ironSource", false);
        catalog.getJSONArray("moreRoms").remove(0);
        catalog.remove("rate");
        write(catalog);
        MyApp.localeJson();
        assertFalse(AdsNetworks.ironSourceState);
        // The ad flag follows the second file, yet the list keeps its three rows even though
        // moreRoms lost an entry and rate is gone.
        assertEquals(3, MyApp.romArrayList.size());
    }

    /**
     * Returns a fresh copy of the resource's jsonData object on each call, so a test can change it
     * freely.
     */
    static JSONObject catalog() throws Exception {
        try (InputStream in = CatalogServer.class.getResourceAsStream("catalog.json")) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("jsonData");
        }
    }

    private void write(JSONObject jsonData) throws Exception {
        Files.write(saved.toPath(), jsonData.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void waitForSavedCatalog() throws InterruptedException {
        // Polls up to 100 rounds of 100 ms, about ten seconds of looper and wall time, before
        // asserting.
        for (int i = 0; i < 100 && !saved.exists(); i++) {
            Host.run(100);
        }
        assertTrue(saved.exists());
    }
}
