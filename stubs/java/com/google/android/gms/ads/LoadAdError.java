// Stand-in for the Google Mobile Ads SDK, an ad service that is not served here: an ad loads at
// once, showing it reports it shown and then dismissed on the main thread, and nothing is drawn.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
