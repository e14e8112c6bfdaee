// Stand-in for a class of the AppLovin SDK, which is not served here; it keeps the name that
// AdLayout calls it by. The SDK's settings, looked up by key.
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.c.b;

import java.util.Map;

public class o {
    private final Map<b<?>, Object> settings;

    public o(Map<b<?>, Object> settings) {
        this.settings = settings;
    }

    @SuppressWarnings("unchecked")
    public <T> T a(b<T> key) {
        return settings.containsKey(key) ? (T) settings.get(key) : key.defaultValue;
    }
}
