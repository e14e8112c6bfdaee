/*
 * Drives ironSource's interstitial only through the SDK's static methods, so it holds no ad object
 * of its own. The constructor initializes the SDK for interstitials only, using the app key, and
 * starts the first load. Each showInterstitial registers a listener bound to that call's
 * AdFinished. It then shows the ready ad under the named placement or, if none is ready, requests
 * a load and returns control at once.
 */
package com.ads.networks;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public class IronSourceAds {
    public static String interstitialIronSource = "DefaultInterstitial";
    public static String appKey = "YOUR_IRONSOURCE_APP_KEY";
    Activity _context;

    public IronSourceAds(Context context) {
        _context = (Activity) context;
        IronSource.init(_context, appKey, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.loadInterstitial();
    }

    //// showInterstitial ////////////////////////////////////////
    public void showInterstitial(IronSourceAds.AdFinished adFinished) {
        // The listener is global to the SDK, so this call replaces any earlier one. Only the
        // latest caller's AdFinished fires when the ad closes or fails to show.
        IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
            // Ready and load-failure events are ignored. Readiness is polled only at show time,
            // and a failed load waits for the next showInterstitial to retry.
            @Override
            public void onAdReady(AdInfo adInfo) {
            }
            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {
            }
            @Override
            public void onAdOpened(AdInfo adInfo) {
            }
            @Override
            public void onAdShowSucceeded(AdInfo adInfo) {
            }
            @Override
            public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                //Load Interstitial
                IronSource.loadInterstitial();
                //interface
                adFinished.onAdFinished();
            }
            @Override
            public void onAdClicked(AdInfo adInfo) {
            }
            @Override
            public void onAdClosed(AdInfo adInfo) {
                //Load Interstitial
                IronSource.loadInterstitial();
                //interface
                adFinished.onAdFinished();
            }
        });

        /// READY? ///////////////////////////////////////////////////////////////////// READY? ///
        if(IronSource.isInterstitialReady()){
            // SHOW AD
            IronSource.showInterstitial(interstitialIronSource);
        }
        /// NOT_READY ///////////////////////////////////////////////////////////////////// NOT_READY ///
        else{
            // LOAD AD
            IronSource.loadInterstitial();
            //interface
            adFinished.onAdFinished();
        }

    }
    //// showInterstitial ////////////////////////////////////////

    public interface AdFinished {
        void onAdFinished();
    }


}
