/*
 * Checks how AdLayout places a full-screen ad's views into one container. One test lays out a TOP
 * ad into the activity's content and then an overlay. The other lays out a LEFT ad into a given
 * parent, with a view that swallows touches. The u settings give the extra view 50 percent width,
 * 20 percent height and no margin.
 */
package com.applovin.impl.adview.activity.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.adview.h;
import com.applovin.impl.adview.n;
import com.applovin.impl.adview.u;
import com.applovin.impl.adview.v;
import com.applovin.impl.adview.w;
import com.applovin.impl.sdk.ad.e;
import com.applovin.impl.sdk.c.b;
import com.applovin.impl.sdk.o;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLayoutTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Width 50 percent, height 20 percent, margin 0 and gravity 17; the fade and delay values are
     * all zero.
     */
    private final u properties = new u(50, 20, 0, 17, 0, 0, 0, 0);

    @Test
    public void topAdGoesOnTopOfHiddenAdViewIntoTheActivity() {
        AdLayout layout = new AdLayout(new e(e.d.TOP, false, properties, 30, true, false), activity, new o(Collections.emptyMap()));
        View content = new View(activity);
        AppLovinAdView adView = new AppLovinAdView(activity);
        n close = new n(activity);
        w extra = new w(activity);
        ImageView image = new ImageView(activity);
        com.applovin.impl.adview.a aView = new com.applovin.impl.adview.a(activity);
        ProgressBar progress = new ProgressBar(activity);
        h hView = new h(activity);
        v vView = new v(activity);
        // With no parent given, the container goes into the activity's content view.
        layout.layoutAd(image, close, extra, aView, progress, hView, content, adView, vView, null, null);

        // Later children draw over earlier ones, so content is at the bottom and vView on top.
        assertChildren(layout.container, content, adView, extra, close, image, aView, hView, progress, vView);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; 48 is Gravity.TOP, and 3 | 48 is top left.
        assertParams(content, -1, -2, 48);
        assertEquals(View.INVISIBLE, adView.getVisibility());
        // The close button is a 30 by 30 square, the same 30 passed when the ad was built.
        assertParams(close, 30, 30, 3 | 48);
        assertParams(progress, -1, 20, 80);
        // The extra view's width is half the screen width, matching the 50 percent in the u
        // settings.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 2, extra.getLayoutParams().width);
        assertSame(layout.container, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        n overlayClose = new n(activity);
        // The overlay shows the content again and puts its own close button at top right, 5 | 48.
        layout.layoutOverlay(overlayClose, null, content, null);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertParams(overlayClose, 30, 30, 5 | 48);
    }

    @Test
    public void adViewBelowContentWithBlockerIntoGivenParent() {
        AdLayout layout = new AdLayout(new e(e.d.LEFT, true, properties, 30, false, false), activity,
                new o(Collections.<b<?>, Object>singletonMap(b.gO, true)));
        View content = new View(activity);
        AppLovinAdView adView = new AppLovinAdView(activity);
        w extra = new w(activity);
        FrameLayout parent = new FrameLayout(activity);
        layout.layoutAd(null, null, extra, null, null, null, content, adView, null, null, parent);

        // This time the ad view comes first, and a blocker view sits between it and the content.
        assertEquals(4, layout.container.getChildCount());
        assertSame(adView, layout.container.getChildAt(0));
        View blocker = layout.container.getChildAt(1);
        // The blocker consumes a touch down.
        assertTrue(blocker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertSame(content, layout.container.getChildAt(2));
        // Content wraps its width, fills the height and sits at gravity 3, the left edge.
        assertParams(content, -2, -1, 3);
        assertEquals(View.VISIBLE, adView.getVisibility());
        LinearLayout weights = (LinearLayout) layout.container.getChildAt(3);
        assertSame(extra, ((LinearLayout) weights.getChildAt(0)).getChildAt(0));
        // The extra view sits in nested LinearLayouts and gets weight 50, the width percent from
        // u, in place of a pixel width.
        assertEquals(50f, ((LinearLayout.LayoutParams) extra.getLayoutParams()).weight, 0f);
        // Given a parent, the container goes there instead of into the activity's content.
        assertSame(layout.container, parent.getChildAt(0));
    }

    /**
     * Compares the container's children, in order, with the expected views.
     */
    private static void assertChildren(ViewGroup container, View... views) {
        List<View> children = new java.util.ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            children.add(container.getChildAt(i));
        }
        assertEquals(Arrays.asList(views), children);
    }

    /**
     * Checks width, height and gravity together, so a failure shows all three.
     */
    private static void assertParams(View view, int width, int height, int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(Arrays.asList(width, height, gravity), Arrays.asList(params.width, params.height, params.gravity));
    }
}
