/*
 * Shows the entries held in MyApp.romArrayList in a RecyclerView. When that list has fewer than
 * two entries, it calls MyApp.localeJson, shows a loading overlay and recreates the activity after
 * two seconds. A static flag stops that automatic reload from repeating once a reload still yields
 * fewer than two entries, while the refresh button can always run it again. Once the list is
 * filled, a rating dialog can appear until a rating above 4 is confirmed and recorded in shared
 * preferences. Leaving with Back first calls AdsNetworks.showAds and finishes only in its
 * callback.
 */
package com.NorneRex.VampireHunter.Darkstalkers.Activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.NorneRex.VampireHunter.Darkstalkers.Adapter.RomRecyclerAdapter;
import com.NorneRex.VampireHunter.Darkstalkers.Application.MyApp;
import com.NorneRex.VampireHunter.Darkstalkers.CustomUtils;
import com.NorneRex.VampireHunter.Darkstalkers.R;
import com.ads.networks.AdsNetworks;
import com.skydoves.elasticviews.ElasticButton;

public class SecondActivity extends AppCompatActivity {


    private Toolbar toolbar;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        toolbar = findViewById(R.id.mytoolBar);
        setSupportActionBar(toolbar);


        // initialize_views must run before any refreshActivity call, because refreshActivity calls
        // startAnim, which uses the relative_loading view assigned there.
        initialize_views();
        adsNetworks = new AdsNetworks(this);

        // Fewer than two entries counts as not loaded; justOneRome stops this from restarting the
        // activity over and over when a reload fails to fill the list.
        if (MyApp.romArrayList.size() < 2 && justOneRome == false) {
            refreshActivity();
        }

        if (CustomUtils.isRateusTrue) {

            // Only the OK button writes this flag, and only for a rating above 4. Cancelling or
            // giving a lower rating leaves it false, so the dialog comes back on a later onCreate.
            SharedPreferences prefe = getApplicationContext().getSharedPreferences("rateBarefile", Context.MODE_PRIVATE);
            boolean isRebarStarted = prefe.getBoolean("popupRateBare", false);
            if (MyApp.romArrayList.size() > 1 && !isRebarStarted) {
                show_popUp();
            }


        }

    }


    private void show_popUp() {

        final Dialog dialog = new Dialog(SecondActivity.this);
        dialog.setContentView(R.layout.popup_rateus);
        dialog.setCanceledOnTouchOutside(false);
        // The transparent window background lets the popup layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final RatingBar rateBar = dialog.findViewById(R.id.myratingBar);

        final ElasticButton bt_ok = dialog.findViewById(R.id.btn_rateus);
        ElasticButton bt_cansel = dialog.findViewById(R.id.btn_later);

        dialog.show();

        // The starting value is the bar's star count rather than 0. With 5 stars, for example,
        // pressing OK without touching the bar takes the above-4 branch and opens the store page.
        xrating = rateBar.getNumStars();

        rateBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast drops half stars: 4.5 becomes 4 and lands in the thank-you branch, so
                // only a rating of 5 or higher passes xrating > 4.
                xrating = (int) rating;

            }
        });

        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomUtils.soundEffect(SecondActivity.this);
                if (xrating < 1)
                    Toast.makeText(SecondActivity.this, "Please shoose at lease 1 star !!!", Toast.LENGTH_LONG).show();
                else if (xrating > 4) {
                    SharedPreferences preferences = getApplicationContext().getSharedPreferences("rateBarefile", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("popupRateBare", true);
                    editor.apply();
                    dialog.dismiss();
                    try {
                        // The market: scheme opens the store app; if no app handles it,
                        // ActivityNotFoundException sends the same package id to the web store
                        // page instead.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                } else {
                    Toast.makeText(SecondActivity.this, "Thanks for the feedback ^_^", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }

            }
        });


        bt_cansel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();


            }
        });

    }

    // Hides the loading overlay that starting a game showed, once the user is back on the list.
    @Override
    protected void onRestart() {
        super.onRestart();
        stopAnim();
    }

    @Override
    public void onBackPressed() {

        // The default back handling runs only inside onAdFinished, so the activity stays open
        // until AdsNetworks reports the ad is done.
        adsNetworks.showAds(new AdsNetworks.AdFinished() {
            @Override
            public void onAdFinished() {
                SecondActivity.super.onBackPressed();
            }
        });

    }

    int xrating;
    AdsNetworks adsNetworks;
    ElasticButton btn_refresh;
    RelativeLayout relative_loading;

    private void initialize_views() {
        btn_refresh = findViewById(R.id.btn_refresh);
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomUtils.soundEffect(SecondActivity.this);
                refreshActivity();
            }
        });
        relative_loading = findViewById(R.id.relative_loading);
        // use a linear layout manager
        mRecyclerView = findViewById(R.id.romrecyclerView);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
        // so it can skip re-measuring itself.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        // The adapter receives the shared list itself and the overlay view. Because
        // refreshActivity recreates the activity, every reload builds a fresh adapter from the
        // list's current contents.
        mAdapter = new RomRecyclerAdapter(MyApp.romArrayList, SecondActivity.this, relative_loading);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);


    }

    /**
     * Being static, the flag survives the finish-and-restart cycle of refreshActivity and stays
     * true for the rest of the process once a reload ends with fewer than two entries.
     */
    private static boolean justOneRome = false;

    private void refreshActivity() {
        // Being offline only shows a toast; the reload and the timed restart still go ahead.
        if (!isConnected()) {
            Toast.makeText(this, "Internet Connection is not Available! Connect to the internet and try again...", Toast.LENGTH_SHORT).show();

        }
        MyApp.localeJson();

        startAnim();

        // restart the activity after the list had time to load
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Recreates the activity from its own intent with both transitions set to 0, so
                // the new instance appears without animation.
                finish();
                overridePendingTransition(0, 0);
                startActivity(getIntent());
                overridePendingTransition(0, 0);
                // This runs before the new instance's onCreate gets the main thread, so the flag
                // is already set when that onCreate checks it.
                if (MyApp.romArrayList.size() < 2) {
                    justOneRome = true;
                    Toast.makeText(SecondActivity.this, "something went wrong please try again", Toast.LENGTH_SHORT).show();
                }

            }
        }, 2000);

    }

    void startAnim() {

        relative_loading.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
     */
    void stopAnim() {
        relative_loading.setVisibility(View.GONE);
    }


    public boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mMobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // && binds tighter than ||, so the result is true when either Wi-Fi or mobile is present,
        // available and connected; any other network type counts as offline.
        return ((mWifi != null) && (mWifi.isAvailable()) && (mWifi.isConnected()) ||
                (mMobile != null) && (mMobile.isAvailable()) && (mMobile.isConnected()));
    }


}
