// Stand-in for the AppLovin MAX SDK, an ad service that is not served here: an interstitial loads
// at once, showing it reports it displayed and then hidden on the main thread, and nothing is drawn.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
