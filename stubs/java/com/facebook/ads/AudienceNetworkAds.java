// Stand-in for the Audience Network SDK, an ad service that is not served here: an ad loads at
// once, showing it reports it displayed and then dismissed on the main thread, and nothing is drawn.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
