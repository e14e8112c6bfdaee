// Stand-in for the AppLovin MAX SDK, an ad service that is not served here: an interstitial loads
// at once, showing it reports it displayed and then hidden on the main thread, and nothing is drawn.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayed(MaxAd ad);

    void onAdDisplayFailed(MaxAd ad, MaxError error);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);
}
