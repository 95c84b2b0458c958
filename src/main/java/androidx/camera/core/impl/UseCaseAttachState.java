package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import camera.Logger;

public final class UseCaseAttachState {
    public final String cameraId;
    /**
     * Keyed by name. Insertion order is kept, so getAttachedBuilder(), getAttachedSessionConfigs()
     * and getAttachedUseCaseConfigs() report entries in the order they
     * were first added. A put on an existing key keeps that key's position.
     */
    public final LinkedHashMap<String, UseCaseAttachInfo> attachInfoMap = new LinkedHashMap<>();

    /**
     * Entries with attached set are the only ones reported by getAttachedBuilder(),
     * getAttachedSessionConfigs() and getAttachedUseCaseConfigs(). An entry is removed only
     * when attached is false.
     */
    public static final class UseCaseAttachInfo {
        public boolean attached = false;
        public boolean active = false;
        public final o1_2 sessionConfig;
        public final z1_2<?> useCaseConfig;

        public UseCaseAttachInfo(o1_2 sessionConfig, z1_2<?> useCaseConfig) {
            this.sessionConfig = sessionConfig;
            this.useCaseConfig = useCaseConfig;
        }
    }

    public UseCaseAttachState(String cameraId) {
        this.cameraId = cameraId;
    }

    public final o1_2.g_2 getAttachedBuilder() {
        o1_2.g_2 builder = new o1_2.g_2();
        ArrayList<String> names = new ArrayList<>();
        for (Map.Entry<String, UseCaseAttachInfo> entry : this.attachInfoMap.entrySet()) {
            UseCaseAttachInfo value = entry.getValue();
            if (value.attached) {
                builder.a(value.sessionConfig);
                names.add(entry.getKey());
            }
        }
        Logger.debug("UseCaseAttachState", "All use case: " + names + " for camera: " + this.cameraId);
        return builder;
    }

    public final Collection<o1_2> getAttachedSessionConfigs() {
        ArrayList<o1_2> result = new ArrayList<>();
        for (Map.Entry<String, UseCaseAttachInfo> entry : this.attachInfoMap.entrySet()) {
            if (entry.getValue().attached) {
                result.add(entry.getValue().sessionConfig);
            }
        }
        // Wraps a fresh list, so later changes to attachInfoMap are not seen through the returned view.
        return Collections.unmodifiableCollection(result);
    }

    public final Collection<z1_2<?>> getAttachedUseCaseConfigs() {
        ArrayList<z1_2<?>> result = new ArrayList<>();
        for (Map.Entry<String, UseCaseAttachInfo> entry : this.attachInfoMap.entrySet()) {
            if (entry.getValue().attached) {
                result.add(entry.getValue().useCaseConfig);
            }
        }
        return Collections.unmodifiableCollection(result);
    }

    /**
     * Unknown names are ignored. Flag active is always cleared, but the entry stays while attached is set.
     */
    public final void setUseCaseInactive(String name) {
        if (this.attachInfoMap.containsKey(name)) {
            UseCaseAttachInfo info = this.attachInfoMap.get(name);
            info.active = false;
            if (info.attached) {
                return;
            }
            this.attachInfoMap.remove(name);
        }
    }

    /**
     * Only replaces entries that already exist, and copies both flags across, so an update never
     * changes their state. Unknown names are ignored.
     */
    public final void updateUseCase(String name, o1_2 sessionConfig, z1_2<?> useCaseConfig) {
        if (this.attachInfoMap.containsKey(name)) {
            UseCaseAttachInfo info = new UseCaseAttachInfo(sessionConfig, useCaseConfig);
            UseCaseAttachInfo previous = this.attachInfoMap.get(name);
            info.attached = previous.attached;
            info.active = previous.active;
            this.attachInfoMap.put(name, info);
        }
    }
}
