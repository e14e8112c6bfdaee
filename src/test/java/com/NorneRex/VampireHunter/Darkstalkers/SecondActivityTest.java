/*
 * Drives SecondActivity, the ROM list screen, through Robolectric. Each test starts from the
 * catalog written to jsonData.json and loaded by localeJson, which gives three rows, with the ad
 * and rate flags reset to false. Tests open the activity, run the main looper for the app's posted
 * work, then click row buttons and check rows, dialogs, toasts, started intents, download requests
 * and media players. ROM files live under the external files directory at name/roms/name, the path
 * the download requests aim at. Creating or deleting that file switches a row between its play and
 * download looks.
 */
package com.NorneRex.VampireHunter.Darkstalkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.NorneRex.VampireHunter.Darkstalkers.Activities.SecondActivity;
import com.NorneRex.VampireHunter.Darkstalkers.Application.MyApp;
import com.NorneRex.VampireHunter.Darkstalkers.Models.RomRecyclerModel;
import com.ads.networks.AdsNetworks;
import com.ads.networks.AppLovinAds;
import com.seleuco.mame4droid.MAME4droid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
    private File root;
    /**
     * Filled by the create listener, in order, with each MediaPlayer the app creates during a
     * test.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void applyCatalog() throws Exception {
        root = RuntimeEnvironment.getApplication().getExternalFilesDir("");
        // Writing the catalog and calling localeJson fills MyApp.romArrayList with the catalog's
        // three rows before any activity reads it.
        Files.write(new File(root, "jsonData.json").toPath(), AppTest.catalog().toString().getBytes(StandardCharsets.UTF_8));
        MyApp.localeJson();
        // Without this media info, MediaPlayer.create for the click sound finds no data source to
        // play.
        Host.registerClickSound();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Puts back the state that a new process starts with.
        AdsNetworks.admobState = AdsNetworks.facebookState = AdsNetworks.ironSourceState = AdsNetworks.AppLovinState = false;
        CustomUtils.isRateusTrue = false;
        // justOneRome and the AppLovin interstitial are private statics, so they are reset by
        // reflection. A value left by an earlier test then cannot change this one.
        Field once = SecondActivity.class.getDeclaredField("justOneRome");
        once.setAccessible(true);
        once.set(null, false);
        Field interstitial = AppLovinAds.class.getDeclaredField("interstitialAd");
        interstitial.setAccessible(true);
        interstitial.set(null, null);
    }

    @Test
    public void showsRowPerRomWithPlaceholderIconAndStartLook() throws Exception {
        // Only the second row's file exists, so row 1 should show the play look and row 0 the
        // download look.
        romFile("castlerun.zip").createNewFile();
        SecondActivity activity = open();
        Host.run(700);
        assertEquals("Vampire Hunter 2", activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.romrecyclerView);
        // All three rows are laid out, so child indexes match list positions.
        assertEquals(3, list.getChildCount());
        assertEquals("Night Warriors Demo", text(row(activity, 0), R.id.romTitle));
        assertEquals("File Size 3,1 mb", text(row(activity, 1), R.id.romSize));
        assertEquals(R.drawable.vhunt2, shadowOf(((ImageView) row(activity, 0).findViewById(R.id.iconApp)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.btn_download, look(row(activity, 0)));
        assertEquals(R.drawable.btn_play, look(row(activity, 1)));
    }

    @Test
    public void autoRefreshWarnsOfflineRestartsOnceThenGivesUp() throws Exception {
        // With no saved catalog and the list cut back to its first entry, the app has only the
        // built-in row to show.
        new File(root, "jsonData.json").delete();
        MyApp.romArrayList.subList(1, 3).clear();
        // Offline, the activity warns at once and keeps the loading overlay up. After two seconds
        // it finishes and starts itself again.
        goOffline();
        SecondActivity activity = open();
        assertEquals("Internet Connection is not Available! Connect to the internet and try again...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_loading).getVisibility());
        Host.run(2000);
        assertTrue(activity.isFinishing());
        assertEquals("something went wrong please try again", ShadowToast.getTextOfLatestToast());
        // The retry is built from the intent the first activity started, so it receives whatever
        // that intent carries. Unlike the first, it stays open and hides the overlay.
        SecondActivity again = Robolectric.buildActivity(SecondActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Host.run(2500);
        assertFalse(again.isFinishing());
        assertEquals(View.GONE, again.findViewById(R.id.relative_loading).getVisibility());
    }

    @Test
    public void refreshButtonShowsOverlayAndRestarts() throws Exception {
        SecondActivity activity = open();
        // The refresh button takes the same overlay, finish and restart path as the offline retry,
        // without any network failure.
        activity.findViewById(R.id.btn_refresh).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_loading).getVisibility());
        Host.run(2000);
        assertTrue(activity.isFinishing());
        assertEquals(SecondActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateUsPopupStaysUntilRatedAboveFour() throws Exception {
        // Setting the flag directly makes each open show the rate popup. The steps then check zero
        // stars, three stars, later, and a rating left untouched.
        CustomUtils.isRateusTrue = true;
        open();
        Dialog popup = ShadowDialog.getLatestDialog();
        RatingBar stars = popup.findViewById(R.id.myratingBar);
        // Zero stars keeps the popup open with a toast; three stars dismisses it with thanks.
        stars.setRating(0);
        popup.findViewById(R.id.btn_rateus).performClick();
        assertEquals("Please shoose at lease 1 star !!!", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        stars.setRating(3);
        popup.findViewById(R.id.btn_rateus).performClick();
        assertEquals("Thanks for the feedback ^_^", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());

        open();
        Dialog later = ShadowDialog.getLatestDialog();
        assertNotSame(popup, later);
        // Later only dismisses the popup, and the next open shows another new one.
        later.findViewById(R.id.btn_later).performClick();
        assertFalse(later.isShowing());

        SecondActivity activity = open();
        Dialog rated = ShadowDialog.getLatestDialog();
        assertNotSame(later, rated);
        // Clicking rate without moving the stars opens the store page for this package.
        rated.findViewById(R.id.btn_rateus).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, store.getDataString());

        open();
        // The latest dialog is still the rated one, so after the store visit, opening again shows
        // no popup.
        assertSame(rated, ShadowDialog.getLatestDialog());
    }

    @Test
    public void startPlaysExistingRomAndListShowsOnReturn() throws Exception {
        romFile("castlerun.zip").createNewFile();
        // The controller is kept so the lifecycle can be run through stop and restart after the
        // emulator is launched.
        ActivityController<SecondActivity> controller = Robolectric.buildActivity(SecondActivity.class).setup();
        SecondActivity activity = controller.get();
        Host.run(300);
        // Row 1's file exists, so start launches MAME4droid with the file name instead of
        // downloading.
        row(activity, 1).findViewById(R.id.btnStart).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_loading).getVisibility());
        Intent emulator = shadowOf(activity).getNextStartedActivity();
        assertEquals(MAME4droid.class.getName(), emulator.getComponent().getClassName());
        assertEquals("castlerun.zip", emulator.getStringExtra("romName"));
        controller.pause().stop().restart().start().resume();
        // Coming back to the activity hides the overlay that start showed.
        assertEquals(View.GONE, activity.findViewById(R.id.relative_loading).getVisibility());
    }

    @Test
    public void startDownloadsMissingRomUnlessOfflineOrOutsideRoot() throws Exception {
        // Replaces row 2 with an entry whose last field is ../.., outside the ROM root. Clicking
        // it later must give a toast and no download.
        MyApp.romArrayList.set(2, new RomRecyclerModel("", "Outside", "", "https://127.0.0.1:1/roms/x.zip", "../.."));
        SecondActivity activity = open();
        DownloadManager downloads = activity.getSystemService(DownloadManager.class);
        // Row 0 has no file, so start enqueues a request from its URL to the romFile path and
        // shows a progress dialog.
        row(activity, 0).findViewById(R.id.btnStart).performClick();
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(Uri.parse("https://127.0.0.1:1/roms/nightwarriors.zip"), shadowOf(request).getUri());
        assertEquals(romFile("nightwarriors.zip").getPath(), shadowOf(request).getDestination().getPath());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The short sleep lets the download's own thread begin before the file and success status
        // appear. Host.run then lets its result post back.
        Thread.sleep(100);
        romFile("nightwarriors.zip").createNewFile();
        shadowOf(request).setTotalSize(1000);
        shadowOf(request).setBytesSoFar(1000);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        Host.run(500);
        assertFalse(progress.isShowing());
        assertEquals(R.drawable.btn_play, look(row(activity, 0)));

        row(activity, 1).findViewById(R.id.btnStart).performClick();
        // A failed download closes the dialog and leaves the download look.
        shadowOf(shadowOf(downloads).getRequest(1)).setStatus(DownloadManager.STATUS_FAILED);
        runPosted();
        assertFalse(progress.isShowing());
        assertEquals(R.drawable.btn_download, look(row(activity, 1)));
        row(activity, 1).findViewById(R.id.btnStart).performClick();
        // Removing the download with id 2 likewise closes the dialog.
        downloads.remove(2);
        runPosted();
        assertFalse(progress.isShowing());

        row(activity, 2).findViewById(R.id.btnStart).performClick();
        assertEquals("Something Went Wrong, Try Again", ShadowToast.getTextOfLatestToast());
        goOffline();
        row(activity, 1).findViewById(R.id.btnStart).performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Three requests were enqueued and one removed, so a count of two means the outside-root
        // and offline clicks enqueued nothing.
        assertEquals(2, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void deleteAsksThenRemovesRom() throws Exception {
        File rom = romFile("castlerun.zip");
        rom.createNewFile();
        SecondActivity activity = open();
        row(activity, 1).findViewById(R.id.btnDelete).performClick();
        // Cancelling keeps the file; confirming deletes it, shows a toast and turns the row back
        // to download.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.run(50);
        assertTrue(rom.exists());
        row(activity, 1).findViewById(R.id.btnDelete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(50);
        assertFalse(rom.exists());
        assertEquals("The game has been deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.btn_download, look(row(activity, 1)));

        // Row 0 has no file, so delete only shows a toast, and the latest alert is still the
        // earlier confirm.
        row(activity, 0).findViewById(R.id.btnDelete).performClick();
        assertEquals("game doesn't exist", ShadowToast.getTextOfLatestToast());
        assertSame(confirm, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void eachButtonPlaysClickSound() throws Exception {
        SecondActivity activity = open();
        // Three clicks on paths that end early each still create and start one click player:
        // delete with no file, start offline, and refresh.
        row(activity, 0).findViewById(R.id.btnDelete).performClick();
        goOffline();
        row(activity, 0).findViewById(R.id.btnStart).performClick();
        activity.findViewById(R.id.btn_refresh).performClick();
        assertEquals(3, players.size());
        for (ShadowMediaPlayer player : players) {
            assertEquals(Host.clickSound(), player.getDataSource());
            assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        }
    }

    @Test
    public void backShowsTheFlaggedNetworksAdThenFinishes() throws Exception {
        // With no network flag, back finishes at once. With any one flag set, finishing comes only
        // after the looper runs.
        backFinishes(false);
        AdsNetworks.admobState = true;
        backFinishes(true);
        AdsNetworks.admobState = false;
        AdsNetworks.facebookState = true;
        backFinishes(true);
        AdsNetworks.facebookState = false;
        AdsNetworks.ironSourceState = true;
        backFinishes(true);
        AdsNetworks.ironSourceState = false;
        AdsNetworks.AppLovinState = true;
        backFinishes(true);
    }

    @Test
    public void appLovinShowBeforeSdkInitLetsTheCallerGoOn() {
        boolean[] finished = {false};
        // The activity is built but never created, and the interstitial static is null from
        // applyCatalog, so the callback must run at once. The array lets the lambda set the flag.
        new AppLovinAds(Robolectric.buildActivity(SecondActivity.class).get()).showInterstitial(() -> finished[0] = true);
        assertTrue(finished[0]);
    }

    private static void backFinishes(boolean afterAd) throws InterruptedException {
        SecondActivity activity = open();
        activity.onBackPressed();
        assertEquals(!afterAd, activity.isFinishing());
        Host.run(50);
        assertTrue(activity.isFinishing());
    }

    /**
     * setup runs create, start and resume. The 300 ms of looper time lets work the app posts at
     * start finish before the test inspects the screen.
     */
    static SecondActivity open() throws InterruptedException {
        SecondActivity activity = Robolectric.buildActivity(SecondActivity.class).setup().get();
        Host.run(300);
        return activity;
    }

    /** Runs what the download's thread posted, but a bounded number of tasks, so a thread that never stops fails the test. */
    static void runPosted() throws InterruptedException {
        // The sleep gives the download's thread time to post its result before the looper is
        // drained.
        Thread.sleep(300);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 10000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
    }

    static void goOffline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Clearing both wifi and mobile info leaves no active network for the app's connectivity
        // checks.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    File romFile(String name) {
        // For castlerun.zip this gives root/castlerun.zip/roms/castlerun.zip. The directories are
        // made here so tests can create the file.
        File dir = new File(root, name + "/roms");
        dir.mkdirs();
        return new File(dir, name);
    }

    static View row(SecondActivity activity, int position) {
        // getChildAt counts laid-out rows. That equals the adapter position only while every row
        // is on screen, as with the three rows here.
        return ((RecyclerView) activity.findViewById(R.id.romrecyclerView)).getChildAt(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int look(View row) {
        // Returns the drawable resource the start button's background was created from, btn_play
        // or btn_download in these tests.
        return shadowOf(row.findViewById(R.id.btnStart).getBackground()).getCreatedFromResId();
    }
}
