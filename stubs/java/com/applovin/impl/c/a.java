// Stand-in for a class of the AppLovin SDK, which is not served here; it keeps the name that
// AdLayout calls it by. An ad with an image at its bottom left, shown when
// aX() is true, in the size that aW() gives in dp.
package com.applovin.impl.c;

import com.applovin.impl.adview.u;
import com.applovin.impl.sdk.ad.e;

public class a extends e {
    private final boolean showsBottomImage;
    private final Size bottomImageSize;

    public a(d position, boolean adViewBelowContent, u extraViewProperties, int closeSizeDp, boolean closeOnLeft, boolean overlayCloseOnLeft, boolean showsBottomImage, Size bottomImageSize) {
        super(position, adViewBelowContent, extraViewProperties, closeSizeDp, closeOnLeft, overlayCloseOnLeft);
        this.showsBottomImage = showsBottomImage;
        this.bottomImageSize = bottomImageSize;
    }

    public boolean aX() {
        return showsBottomImage;
    }

    public Size aW() {
        return bottomImageSize;
    }

    public static class Size {
        private final int widthDp;
        private final int heightDp;

        public Size(int widthDp, int heightDp) {
            this.widthDp = widthDp;
            this.heightDp = heightDp;
        }

        public int c() {
            return widthDp;
        }

        public int d() {
            return heightDp;
        }
    }
}
