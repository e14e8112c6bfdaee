// Stand-in for the AppLovin SDK's ad view, not served here: an empty view that draws nothing.
package com.applovin.adview;

import android.content.Context;
import android.view.View;

public class AppLovinAdView extends View {
    public AppLovinAdView(Context context) {
        super(context);
    }
}
