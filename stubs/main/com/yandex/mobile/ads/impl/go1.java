package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a hash helper that the build's shrinker merged into the Yandex ad SDK; only the
 * member models.Frame calls.
 */
public final class go1 {
    /** Adds the string's hash (0 for null) to hash, then multiplies by factor. */
    public static int d(String value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
