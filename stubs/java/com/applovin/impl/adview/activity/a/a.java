// Stand-in for a class of the AppLovin SDK, which is not served here; it keeps the name that
// AdLayout calls it by. The base of an ad's layout: the ad, the activity, the
// SDK's settings, the container that the ad's views go into, and the full-size centred params.
package com.applovin.impl.adview.activity.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.impl.sdk.ad.e;
import com.applovin.impl.sdk.o;
import com.applovin.sdk.AppLovinSdkUtils;

public abstract class a {
    protected final e ad;
    protected final Activity activity;
    protected final o sdk;
    protected final FrameLayout container;
    protected final FrameLayout.LayoutParams defaultParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);

    protected a(e ad, Activity activity, o sdk) {
        this.ad = ad;
        this.activity = activity;
        this.sdk = sdk;
        this.container = new FrameLayout(activity);
    }

    /** Adds a square view of the given size in dp to the container at the given gravity. */
    protected void addWithGravity(int sizeDp, int gravity, View view) {
        int size = AppLovinSdkUtils.dpToPx(activity, sizeDp);
        container.addView(view, new FrameLayout.LayoutParams(size, size, gravity));
    }
}
