// Stand-in for a class of the AppLovin SDK, which is not served here; it keeps the name that
// AdLayout calls it by. A view of a full-screen ad that draws nothing.
package com.applovin.impl.adview;

import android.content.Context;
import android.view.View;

public class v extends View {
    public v(Context context) {
        super(context);
    }
}
