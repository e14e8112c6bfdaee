// Stand-in for the IronSource mediation SDK, an ad service that is not served here: an
// interstitial loads at once, showing it reports it opened and then closed on the main thread, and
// nothing is drawn.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    private static LevelPlayInterstitialListener listener;
    private static boolean ready;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void loadInterstitial() {
        // Never calls onAdReady, unlike the SDK, which reports each finished load.
        ready = true;
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void showInterstitial(String placementName) {
        ready = false;
        final LevelPlayInterstitialListener shownTo = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdInfo adInfo = new AdInfo();
                shownTo.onAdOpened(adInfo);
                shownTo.onAdShowSucceeded(adInfo);
                shownTo.onAdClosed(adInfo);
            }
        });
    }
}
