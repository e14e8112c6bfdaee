// Stand-in for the Audience Network SDK, an ad service that is not served here: an ad loads at
// once, showing it reports it displayed and then dismissed on the main thread, and nothing is drawn.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        // Never calls onAdLoaded, unlike the SDK, which reports each finished load.
        loaded = true;
    }

    /** The listener reaches the ad only through a load config. */
    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.adListener;
        loadAd();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialDisplayed(InterstitialAd.this);
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public static class LoadConfigBuilder {
        private final InterstitialLoadAdConfig config = new InterstitialLoadAdConfig();

        public LoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            config.adListener = adListener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return config;
        }
    }

    public static class InterstitialLoadAdConfig {
        private InterstitialAdListener adListener;
    }
}
