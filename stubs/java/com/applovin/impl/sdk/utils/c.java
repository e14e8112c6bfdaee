// Stand-in for a class of the AppLovin SDK, which is not served here; it keeps the name that
// AdLayout calls it by. Moves a view into a container.
package com.applovin.impl.sdk.utils;

import android.view.View;
import android.view.ViewGroup;

public class c {
    public static void a(ViewGroup container, View view) {
        if (view == null || view.getParent() == container) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }
}
