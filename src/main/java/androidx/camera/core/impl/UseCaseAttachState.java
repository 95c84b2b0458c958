package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import camera.Logger;

public final class UseCaseAttachState {
    public final String a;
    /**
     * Keyed by name. Insertion order is kept, so a(), b() and c() report entries in the order they
     * were first added. A put on an existing key keeps that key's position.
     */
    public final LinkedHashMap<String, a_2> b = new LinkedHashMap<>();

    /**
     * Entries with c set are the only ones reported by a(), b() and c(). An entry is removed only
     * when c is false.
     */
    public static final class a_2 {
        public boolean c = false;
        public boolean d = false;
        public final o1_2 a;
        public final z1_2<?> b;

        public a_2(o1_2 useCase, z1_2<?> sessionConfig) {
            this.a = useCase;
            this.b = sessionConfig;
        }
    }

    public UseCaseAttachState(String cameraId) {
        this.a = cameraId;
    }

    public final o1_2.g_2 a() {
        o1_2.g_2 builder = new o1_2.g_2();
        ArrayList<String> names = new ArrayList<>();
        for (Map.Entry<String, a_2> entry : this.b.entrySet()) {
            a_2 value = entry.getValue();
            if (value.c) {
                builder.a(value.a);
                names.add(entry.getKey());
            }
        }
        Logger.debug("UseCaseAttachState", "All use case: " + names + " for camera: " + this.a);
        return builder;
    }

    public final Collection<o1_2> b() {
        ArrayList<o1_2> result = new ArrayList<>();
        for (Map.Entry<String, a_2> entry : this.b.entrySet()) {
            if (entry.getValue().c) {
                result.add(entry.getValue().a);
            }
        }
        // Wraps a fresh list, so later changes to b are not seen through the returned view.
        return Collections.unmodifiableCollection(result);
    }

    public final Collection<z1_2<?>> c() {
        ArrayList<z1_2<?>> result = new ArrayList<>();
        for (Map.Entry<String, a_2> entry : this.b.entrySet()) {
            if (entry.getValue().c) {
                result.add(entry.getValue().b);
            }
        }
        return Collections.unmodifiableCollection(result);
    }

    /**
     * Unknown names are ignored. Flag d is always cleared, but the entry stays while c is set.
     */
    public final void d(String name) {
        if (this.b.containsKey(name)) {
            a_2 info = this.b.get(name);
            info.d = false;
            if (info.c) {
                return;
            }
            this.b.remove(name);
        }
    }

    /**
     * Only replaces entries that already exist, and copies both flags across, so an update never
     * changes their state. Unknown names are ignored.
     */
    public final void e(String name, o1_2 useCase, z1_2<?> sessionConfig) {
        if (this.b.containsKey(name)) {
            a_2 info = new a_2(useCase, sessionConfig);
            a_2 previous = this.b.get(name);
            info.c = previous.c;
            info.d = previous.d;
            this.b.put(name, info);
        }
    }
}
