/*
 * Holds one Audience Network interstitial that the constructor creates and preloads.
 * showInterstitial builds a listener for that call and attaches it through a load configuration.
 * It then shows the ad if the ad reports loaded, or otherwise requests another load and calls
 * AdFinished at once. When a shown ad is dismissed, the listener reloads and calls AdFinished; its
 * other callbacks, including errors, are left empty.
 */
package com.ads.networks;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FbAds {
    // AD UNIT ID
    public static String interstitialFacebook = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";

    Context _context;
    com.facebook.ads.InterstitialAdListener interstitialAdListener;
    /**
     * Created once in the constructor and reused for every show and every reload.
     */
    com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Unlike the other networks, this keeps a plain Context with no cast to Activity.
     */
    public FbAds(Context context) {
        this._context = context;

        //Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(context);

        //// init Interstitial /////////////////////////////////////
        interstitialAd = new com.facebook.ads.InterstitialAd(_context, interstitialFacebook);
        // load the ad
        interstitialAd.loadAd();
        //// init Interstitial /////////////////////////////////////
    }


    //// showInterstitial ////////////////////////////////////////
    public void showInterstitial(AdFinished adFinished) {

        //interstitialAdListener
        interstitialAdListener = new InterstitialAdListener() {
            // Captures this call's adFinished; a later showInterstitial builds a new listener
            // bound to its own callback.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                //loadAd
                interstitialAd.loadAd();
                //interface
                adFinished.onAdFinished();
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) { }

            @Override
            public void onAdLoaded(Ad ad) { }

            @Override
            public void onAdClicked(Ad ad) { }

            @Override
            public void onLoggingImpression(Ad ad) { }

            @Override
            public void onInterstitialDisplayed(Ad ad) { }
        };



        //buildLoadAdConfig with the listener, which reaches the ad only through loadAd
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        /// READY? ///////////////////////////////////////////////////////////////////// READY? ///
        if (interstitialAd.isAdLoaded()) {
            // SHOW AD
            interstitialAd.show();
        }
        /// NOT_READY ///////////////////////////////////////////////////////////////////// NOT_READY ///
        else{
            // LOAD AD
            interstitialAd.loadAd();
            //interface
            adFinished.onAdFinished();
        }
    }
    //// showInterstitial ////////////////////////////////////////

    public interface AdFinished {
        void onAdFinished();
    }
}
