// Stand-in for a class of the AppLovin SDK, which is not served here; it keeps the name that
// AdLayout calls it by. A settings key with its plain default.
package com.applovin.impl.sdk.c;

public class b<T> {
    /** Lays the extra view out by weights of 100 rather than in percent of the parent. */
    public static final b<Boolean> gO = new b<>(false);
    public static final b<Integer> cS = new b<>(30);
    public static final b<Integer> cT = new b<>(8);
    public static final b<Integer> cU = new b<>(53);
    public static final b<Integer> cD = new b<>(8);
    public static final b<Integer> cE = new b<>(51);
    public static final b<Integer> cF = new b<>(30);
    public static final b<Integer> cX = new b<>(0);
    public static final b<Integer> fn = new b<>(8);
    /** The overlay's progress bar goes to the bottom (true) or the top. */
    public static final b<Boolean> dg = new b<>(true);
    public static final b<Integer> dh = new b<>(0);

    public final T defaultValue;

    private b(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
