// Stand-in for the Audience Network SDK, an ad service that is not served here: an ad loads at
// once, showing it reports it displayed and then dismissed on the main thread, and nothing is drawn.
package com.facebook.ads;

public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
