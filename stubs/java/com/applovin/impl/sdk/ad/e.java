// Stand-in for a class of the AppLovin SDK, which is not served here; it keeps the name that
// AdLayout calls it by. A full-screen ad: its position, whether the ad view
// goes below the content, the placement of its extra view, and its close button's size and sides.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.adview.u;

public class e {
    public enum d { TOP, BOTTOM, LEFT, RIGHT, DEFAULT }

    private final d position;
    private final boolean adViewBelowContent;
    private final u extraViewProperties;
    private final int closeSizeDp;
    private final boolean closeOnLeft;
    private final boolean overlayCloseOnLeft;

    public e(d position, boolean adViewBelowContent, u extraViewProperties, int closeSizeDp, boolean closeOnLeft, boolean overlayCloseOnLeft) {
        this.position = position;
        this.adViewBelowContent = adViewBelowContent;
        this.extraViewProperties = extraViewProperties;
        this.closeSizeDp = closeSizeDp;
        this.closeOnLeft = closeOnLeft;
        this.overlayCloseOnLeft = overlayCloseOnLeft;
    }

    public d aS() {
        return position;
    }

    public boolean aP() {
        return adViewBelowContent;
    }

    public u D() {
        return extraViewProperties;
    }

    public int ac() {
        return closeSizeDp;
    }

    public boolean ah() {
        return closeOnLeft;
    }

    public boolean ag() {
        return overlayCloseOnLeft;
    }
}
