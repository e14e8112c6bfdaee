// Stand-in for a class of the AppLovin SDK, which is not served here; it keeps the name that
// AdLayout calls it by. Fades a view in (a) or out (b) over the given time.
package com.applovin.impl.sdk.utils;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class x {
    public static void a(View view, long durationMillis, Runnable endAction) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        fade(view, 1f, durationMillis, endAction);
    }

    public static void b(final View view, long durationMillis, final Runnable endAction) {
        fade(view, 0f, durationMillis, new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.INVISIBLE);
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
    }

    private static void fade(View view, float alpha, long durationMillis, Runnable endAction) {
        ViewPropertyAnimator animator = view.animate().alpha(alpha).setDuration(durationMillis);
        if (endAction != null) {
            animator.withEndAction(endAction);
        }
    }
}
