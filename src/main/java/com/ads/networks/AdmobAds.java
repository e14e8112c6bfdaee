/*
 * Keeps at most one preloaded AdMob interstitial and shows it on demand. The constructor starts
 * SDK initialization, and its completion callback runs the first load. Each later load starts
 * after a dismissal, a failed display or a show request that found nothing ready, so a fresh ad
 * can be ready next time. Callers get control back through AdFinished: right away when nothing is
 * loaded, or once the ad closes or fails to show.
 */
package com.ads.networks;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdmobAds {
    private InterstitialAd mInterstitialAd;
    public  static String interstitialAdmob = "ca-app-pub-3940256099942544/1033173712";
    Activity _context;

    /**
     * The Context must be an Activity, because loading and showing both use it as one; any other
     * Context makes the cast throw ClassCastException.
     */
    public AdmobAds(Context context) {
        _context = (Activity) context;
        MobileAds.initialize(_context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadAd();
            }
        });

    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Cleared before each request, so an ad that has already been shown is dropped. Until the
        // new ad arrives, showInterstitial takes the no-ad path.
        mInterstitialAd = null;
        InterstitialAd.load(_context, interstitialAdmob, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    //// showInterstitial ////////////////////////////////////////
    public void showInterstitial(AdFinished adFinished) {
        try {
            if(mInterstitialAd!=null)
            {mInterstitialAd.show(_context);}
            else { loadAd();adFinished.onAdFinished();return;}

            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    loadAd();
                    // Call the adFinished interface callback to indicate that the ad has finished
                    adFinished.onAdFinished();

                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    loadAd();
                    // Call the adFinished interface callback to indicate that the ad has finished
                    adFinished.onAdFinished();
                }
                @Override
                public void onAdShowedFullScreenContent() {
                }
            });
        } catch (Exception e) {
            // An exception from the show path also hands control back, so the caller is not left
            // waiting.
            adFinished.onAdFinished();
        }
    }
    //// showInterstitial ////////////////////////////////////////

    public interface AdFinished {
        void onAdFinished();
    }
}
