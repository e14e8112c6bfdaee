// Stand-in for a class of the AppLovin SDK, which is not served here; it keeps the name that
// AdLayout calls it by. Seconds to milliseconds.
package com.applovin.impl.sdk.utils;

public class w {
    public static long b(float seconds) {
        return (long) (seconds * 1000);
    }
}
