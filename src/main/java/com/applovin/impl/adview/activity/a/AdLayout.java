/*
 * Builds an ad's view hierarchy inside the inherited container and then attaches that container.
 * layoutAd places the content view and the AppLovinAdView according to values read from the ad. It
 * then adds each optional view that is non-null, sized from the ad's properties or from SDK
 * settings converted from dp to pixels. Finally it puts the container into the given ViewGroup or
 * makes it the activity's content view. layoutOverlay adds a further set of views to the same
 * container. Children added later are drawn above earlier ones, so the order of the addView calls
 * sets the stacking.
 */
package com.applovin.impl.adview.activity.a;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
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
import com.applovin.impl.sdk.utils.x;
import com.applovin.sdk.AppLovinSdkUtils;

public class AdLayout extends a {

    public AdLayout(e ad, Activity activity, o sdk) {
        super(ad, activity, sdk);
    }

    /**
     * view and appLovinAdView must be non-null, since both are used without a check; every other
     * view parameter is skipped when null. The container must not already have a parent, because
     * adding a view that has one throws IllegalStateException.
     */
    public void layoutAd(final ImageView imageView, n nView, final w wView, com.applovin.impl.adview.a aView, ProgressBar progressBar, h hView, View view, final AppLovinAdView appLovinAdView, v vView, ImageView bottomImageView, ViewGroup viewGroup) {
        FrameLayout.LayoutParams contentParams;
        // contentParams gives full width and wrapped height pinned to the top or bottom, or
        // wrapped width and full height pinned to the left or right. Any other value of aS() falls
        // back to defaultParams.
        if (this.ad.aS() == e.d.TOP) {
            contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        } else if (this.ad.aS() == e.d.BOTTOM) {
            contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        } else if (this.ad.aS() == e.d.LEFT) {
            contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT);
        } else {
            contentParams = this.ad.aS() == e.d.RIGHT ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT) : this.defaultParams;
        }
        // Here the ad view goes below and the content view on top, with a near-opaque blocker
        // between them. Otherwise the content view goes below and the ad view is added hidden.
        if (this.ad.aP()) {
            appLovinAdView.setLayoutParams(this.defaultParams);
            this.container.addView(appLovinAdView);
            // Opaque layer that swallows all touches between the ad view and the content view
            View blockerView = new View(this.activity);
            blockerView.setLayoutParams(this.defaultParams);
            blockerView.setBackgroundColor(Color.argb(254, 0, 0, 0));
            blockerView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            this.container.addView(blockerView);
            view.setLayoutParams(contentParams);
            this.container.addView(view);
        } else {
            view.setLayoutParams(contentParams);
            this.container.addView(view);
            appLovinAdView.setLayoutParams(this.defaultParams);
            this.container.addView(appLovinAdView);
            appLovinAdView.setVisibility(View.INVISIBLE);
        }
        if (wView != null) {
            u properties = this.ad.D();
            if (this.sdk.a(b.gO)) {
                // With a weight sum of 100, the horizontal row takes b() percent of the height and
                // wView takes a() percent of the row's width. For example, a() = 50 and b() = 25
                // gives half the width and a quarter of the height. Both layouts use d() as
                // gravity, which places the row and wView within the space left over.
                LinearLayout verticalLayout = new LinearLayout(this.activity);
                verticalLayout.setOrientation(LinearLayout.VERTICAL);
                verticalLayout.setWeightSum(100.0f);
                verticalLayout.setGravity(properties.d());
                FrameLayout.LayoutParams verticalParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                LinearLayout horizontalLayout = new LinearLayout(this.activity);
                horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
                horizontalLayout.setWeightSum(100.0f);
                horizontalLayout.setGravity(properties.d());
                LinearLayout.LayoutParams horizontalParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, properties.b());
                LinearLayout.LayoutParams wViewParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, properties.a());
                int wViewMargin = AppLovinSdkUtils.dpToPx(this.activity, properties.c());
                wViewParams.setMargins(wViewMargin, wViewMargin, wViewMargin, wViewMargin);
                horizontalLayout.addView(wView, wViewParams);
                verticalLayout.addView(horizontalLayout, horizontalParams);
                this.container.addView(verticalLayout, verticalParams);
            } else {
                // Size is given in percent of the parent (or screen) dimensions
                double widthFraction = properties.a() / 100.0;
                double heightFraction = properties.b() / 100.0;
                int gravity = properties.d();
                int width;
                int height;
                // getWidth and getHeight return the laid-out size, so they are 0 if viewGroup has
                // not been measured yet. Without a viewGroup, the Point from h.a supplies the
                // width and height instead.
                if (viewGroup != null) {
                    width = viewGroup.getWidth();
                    height = viewGroup.getHeight();
                } else {
                    Point screenSize = com.applovin.impl.sdk.utils.h.a(this.activity);
                    width = screenSize.x;
                    height = screenSize.y;
                }
                // The int cast truncates: a() = 33 on a 1080 px width gives 356.4, so 356 px. With
                // a() = 50 and b() = 25 on 1080 × 1920, the view is 540 × 480.
                FrameLayout.LayoutParams wViewParams = new FrameLayout.LayoutParams((int) (width * widthFraction), (int) (height * heightFraction), gravity);
                int wViewMargin = AppLovinSdkUtils.dpToPx(this.activity, properties.c());
                wViewParams.setMargins(wViewMargin, wViewMargin, wViewMargin, wViewMargin);
                this.container.addView(wView, wViewParams);
            }
            // With i() above zero, wView starts invisible and x.a runs on it after the delay w.b
            // returns for i(), which runOnUiThreadDelayed takes as milliseconds. With zero or
            // less, wView stays visible as added.
            if (properties.i() > 0.0f) {
                wView.setVisibility(View.INVISIBLE);
                final long showDelay = com.applovin.impl.sdk.utils.w.b(properties.i());
                final long showDuration = properties.g();
                AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                    public void run() {
                        x.a(wView, showDuration, null);
                    }
                }, showDelay);
            }
            // Hiding is scheduled independently of showing: with j() above zero, x.b runs on wView
            // after its own delay, counted from this call rather than from when wView appeared.
            if (properties.j() > 0.0f) {
                final long hideDelay = com.applovin.impl.sdk.utils.w.b(properties.j());
                final long hideDuration = properties.h();
                AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                    public void run() {
                        x.b(wView, hideDuration, null);
                    }
                }, hideDelay);
            }
        }
        if (nView != null) {
            // Top-left or top-right depending on ah().
            addWithGravity(this.ad.ac(), (this.ad.ah() ? Gravity.LEFT : Gravity.RIGHT) | Gravity.TOP, nView);
        }
        if (imageView != null) {
            // A square of sdk.a(b.cS) dp, placed by the gravity sdk.a(b.cU), with sdk.a(b.cT) dp
            // margins on every side.
            int imageSize = AppLovinSdkUtils.dpToPx(this.activity, this.sdk.a(b.cS));
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(imageSize, imageSize, this.sdk.a(b.cU));
            int imageMargin = AppLovinSdkUtils.dpToPx(this.activity, this.sdk.a(b.cT));
            imageParams.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
            this.container.addView(imageView, imageParams);
        }
        if (aView != null) {
            this.container.addView(aView, this.defaultParams);
        }
        if (hView != null) {
            // Same pattern as the image above: a square of b.cF dp, gravity b.cE and margins of
            // b.cD dp.
            int hViewSize = AppLovinSdkUtils.dpToPx(this.activity, this.sdk.a(b.cF));
            FrameLayout.LayoutParams hViewParams = new FrameLayout.LayoutParams(hViewSize, hViewSize, this.sdk.a(b.cE));
            int hViewMargin = AppLovinSdkUtils.dpToPx(this.activity, this.sdk.a(b.cD));
            hViewParams.setMargins(hViewMargin, hViewMargin, hViewMargin, hViewMargin);
            this.container.addView(hView, hViewParams);
        }
        if (progressBar != null) {
            // A 20 px strip at the bottom; the bottom margin comes from config.
            FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20, Gravity.BOTTOM);
            // Unlike the other margins, b.cX is passed without dpToPx, so it is taken as pixels.
            progressParams.setMargins(0, 0, 0, this.sdk.a(b.cX));
            this.container.addView(progressBar, progressParams);
        }
        if (bottomImageView != null) {
            // Passing a bottomImageView requires the ad to be a com.applovin.impl.c.a, or this
            // cast throws ClassCastException; the view is added only when aX() is true.
            com.applovin.impl.c.a typedAd = (com.applovin.impl.c.a) this.ad;
            if (typedAd.aX()) {
                // Width and height come from aW() in dp, and the view sits bottom-left with b.fn
                // dp margins.
                int bottomImageWidth = AppLovinSdkUtils.dpToPx(this.activity, typedAd.aW().c());
                int bottomImageHeight = AppLovinSdkUtils.dpToPx(this.activity, typedAd.aW().d());
                int bottomImageMargin = AppLovinSdkUtils.dpToPx(this.activity, this.sdk.a(b.fn));
                FrameLayout.LayoutParams bottomImageParams = new FrameLayout.LayoutParams(bottomImageWidth, bottomImageHeight, Gravity.BOTTOM | Gravity.LEFT);
                bottomImageParams.setMargins(bottomImageMargin, bottomImageMargin, bottomImageMargin, bottomImageMargin);
                this.container.addView(bottomImageView, bottomImageParams);
            }
        }
        if (vView != null) {
            // Added after everything else, so vView is drawn above all the other children.
            this.container.addView(vView, this.defaultParams);
        }
        // Attaching last means the container is complete when it appears; setContentView replaces
        // whatever the activity showed before.
        if (viewGroup != null) {
            viewGroup.addView(this.container);
        } else {
            this.activity.setContentView(this.container);
        }
    }

    /**
     * Makes view visible before passing it with the container to c.a. nView, progressBar and vView
     * are each skipped when null, and vView is added last so it draws on top.
     */
    public void layoutOverlay(n nView, v vView, View view, ProgressBar progressBar) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        com.applovin.impl.sdk.utils.c.a(this.container, view);
        if (nView != null) {
            // The side is chosen by ag() here, where layoutAd uses ah().
            addWithGravity(this.ad.ac(), (this.ad.ag() ? Gravity.LEFT : Gravity.RIGHT) | Gravity.TOP, nView);
        }
        if (progressBar != null) {
            // sdk.a(b.dg) picks bottom or top for the 20 px strip; the b.dh margin is again raw
            // pixels and applies to the bottom edge.
            FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20, this.sdk.a(b.dg) ? Gravity.BOTTOM : Gravity.TOP);
            progressParams.setMargins(0, 0, 0, this.sdk.a(b.dh));
            this.container.addView(progressBar, progressParams);
        }
        if (vView != null) {
            this.container.addView(vView, this.defaultParams);
        }
    }
}
