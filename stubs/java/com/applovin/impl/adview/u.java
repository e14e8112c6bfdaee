// Stand-in for a class of the AppLovin SDK, which is not served here; it keeps the name that
// AdLayout calls it by. The placement of an ad's extra view: width and height
// in percent (or weights of 100), margin in dp, gravity, fade durations in ms and delays in seconds.
package com.applovin.impl.adview;

public class u {
    private final int widthPercent;
    private final int heightPercent;
    private final int marginDp;
    private final int gravity;
    private final long fadeInMillis;
    private final long fadeOutMillis;
    private final float showDelaySeconds;
    private final float hideDelaySeconds;

    public u(int widthPercent, int heightPercent, int marginDp, int gravity, long fadeInMillis, long fadeOutMillis, float showDelaySeconds, float hideDelaySeconds) {
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
        this.marginDp = marginDp;
        this.gravity = gravity;
        this.fadeInMillis = fadeInMillis;
        this.fadeOutMillis = fadeOutMillis;
        this.showDelaySeconds = showDelaySeconds;
        this.hideDelaySeconds = hideDelaySeconds;
    }

    public int a() {
        return widthPercent;
    }

    public int b() {
        return heightPercent;
    }

    public int c() {
        return marginDp;
    }

    public int d() {
        return gravity;
    }

    public long g() {
        return fadeInMillis;
    }

    public long h() {
        return fadeOutMillis;
    }

    public float i() {
        return showDelaySeconds;
    }

    public float j() {
        return hideDelaySeconds;
    }
}
