// Stand-in for the AppLovin MAX SDK, an ad service that is not served here: an interstitial loads
// at once, showing it reports it displayed and then hidden on the main thread, and nothing is drawn.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd implements MaxAd {
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        // Reports the load before returning, unlike the SDK, which answers later.
        ready = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String placement) {
        ready = false;
        final MaxAdListener shownTo = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shownTo.onAdDisplayed(MaxInterstitialAd.this);
                shownTo.onAdHidden(MaxInterstitialAd.this);
            }
        });
    }
}
