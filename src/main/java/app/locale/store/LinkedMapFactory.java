/*
 * Singleton no-argument function whose invoke returns a new empty LinkedHashMap on every call, so
 * each map built from it keeps insertion order.
 */
package app.locale.store;

import ah.k_2;

import java.util.LinkedHashMap;

import og.y_2;

import zg.a_2;

public final class LinkedMapFactory extends k_2 implements a_2 {
    public static final LinkedMapFactory INSTANCE = new LinkedMapFactory();

    public LinkedMapFactory() {
        super(0, y_2.class, "mutableMapOf", "mutableMapOf()Ljava/util/Map;", 1);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap<>();
    }
}
