/*
 * Wraps an AppLovin MAX interstitial. The constructor sets the mediation provider and starts SDK
 * initialization; once that completes, it creates and preloads the shared ad. showInterstitial
 * attaches a fresh listener and shows the ad if it is ready. Otherwise, or while the SDK is still
 * initializing, it requests a load and calls the caller's AdFinished immediately. After the ad is
 * hidden or fails to display, the listener reloads it and then calls AdFinished.
 */
package com.ads.networks;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class AppLovinAds {
    public static String interstitialAppLovin = "YOUR_APPLOVIN_AD_UNIT_ID";
    /**
     * Static, so every instance shares one interstitial; it stays null until SDK init finishes,
     * and showInterstitial before then lets the caller proceed without an ad.
     */
    private static MaxInterstitialAd interstitialAd;
    private MaxAdListener maxAdListener;
    Activity _context;

    /**
     * The Context must be an Activity for the cast. Each new instance re-runs initialization, and
     * its callback replaces the shared interstitial with a newly created one.
     */
    public AppLovinAds(Context context) {

        _context = (Activity) context;

        // set mediation provider value to "max"
        AppLovinSdk.getInstance(context).setMediationProvider("max");

        // Initialize the SDK
        AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // Now preload
                interstitialAd = new MaxInterstitialAd(interstitialAppLovin, _context);
                interstitialAd.loadAd();
            }
        });

    }

    //// showInterstitial ////////////////////////////////////////
    public void showInterstitial(AppLovinAds.AdFinished adFinished)
    {
        if (interstitialAd == null) {
            adFinished.onAdFinished();
            return;
        }
        // Replaced on every call, so only the AdFinished of the most recent showInterstitial is
        // notified. The expand and collapse callbacks this listener type adds are left empty.
        maxAdListener = new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {}
            // A failed load is not retried here; the next showInterstitial finds the ad not ready
            // and requests it again.
            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {}
            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                //loadAd
                interstitialAd.loadAd();
                adFinished.onAdFinished();
            }
            @Override
            public void onAdDisplayed(final MaxAd ad) {}
            @Override
            public void onAdHidden(final MaxAd ad) {
                //loadAd
                interstitialAd.loadAd();
                adFinished.onAdFinished();
            }
            @Override
            public void onAdClicked(final MaxAd ad) {}
            @Override
            public void onAdExpanded(final MaxAd ad) {}
            @Override
            public void onAdCollapsed(final MaxAd ad) {}
        };
        interstitialAd.setListener(maxAdListener);

        if(interstitialAd.isReady()){
            // The ad unit id string is passed as the argument to showAd.
            interstitialAd.showAd(interstitialAppLovin);
        } else {
            interstitialAd.loadAd();
            adFinished.onAdFinished();
        }

    }
    //// showInterstitial ////////////////////////////////////////

    public interface AdFinished {
        void onAdFinished();
    }
}
