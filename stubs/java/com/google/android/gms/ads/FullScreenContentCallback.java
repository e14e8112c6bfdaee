// Stand-in for the Google Mobile Ads SDK, an ad service that is not served here: an ad loads at
// once, showing it reports it shown and then dismissed on the main thread, and nothing is drawn.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
