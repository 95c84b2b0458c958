/*
 * Adapter whose two fields are cast differently by each interface method. The preference click
 * handler checks a premium preference's y(). When y() is false it delegates to that preference's
 * listener P; when y() is true it shows an offer if the context is an Activity. execute records
 * each map entry as a dropped-event count in an EventStore. attach publishes a completer into an
 * AtomicReference, and invoke passes its arguments to a static helper.
 */
package app.media;

import android.app.Activity;
import android.content.Context;

import androidx.preference.Preference;

import com.telriro.premiumhelper.ui.preferences.PremiumPreference;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import completion.FutureAdapter;
import premium.PremiumManager;
import premium.Tracking;
import store.EventStore;
import sync.SyncGuard;
import telemetry.DroppedEvent;

public final class ClickHandler implements FutureAdapter.Resolver, com.applovin.exoplayer2.l.p_2.a_2, SyncGuard.Section, Preference.c_2 {
    public final Object owner;
    public final Object context;

    public ClickHandler(Object owner, Object context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final boolean a(Preference preference) {
        PremiumPreference premiumPreference = (PremiumPreference) this.owner;
        Context context = (Context) this.context;

        if (!premiumPreference.y()) {
            // The click is reported unhandled (false) only when y() is false and P is null.
            return premiumPreference.P != null ? premiumPreference.P.a(preference) : false;
        }
        // A non-Activity context still returns true, so the click counts as handled even though no
        // offer is shown.
        if (context instanceof Activity) {
            // The source label is the PREFERENCE source's string form, an underscore, then the
            // preference's m value; for m "theme" it ends in "_theme".
            PremiumManager.showOffer(PremiumManager.Companion.getInstance(), Tracking.Source.PREFERENCE + "_" + premiumPreference.m);
            return true;
        }
        return true;
    }

    @Override
    public final Object execute() {
        EventStore eventStore = (EventStore) this.owner;
        Map map = (Map) this.context;
        eventStore.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Each value must be an Integer and is widened to long; every entry is recorded with
            // the INVALID_PAYLOD reason and its key, so {"a"=3} records 3 dropped for "a". An
            // empty map records nothing.
            long count = ((Integer) entry.getValue()).intValue();
            DroppedEvent.Reason reason = DroppedEvent.Reason.INVALID_PAYLOD;
            String key = (String) entry.getKey();
            eventStore.healthCounter.recordDropped(count, reason, key);
        }
        return null;
    }

    @Override
    public final Object attach(FutureAdapter.Completer completer) {
        ((AtomicReference) this.owner).set(completer);
        // The label is the context string plus "-status", so "camera" gives "camera-status".
        return ((String) this.context) + "-status";
    }

    @Override
    public final void invoke(Object value) {
        com.applovin.exoplayer2.a.a_2.v((com.applovin.exoplayer2.a.b_2.a_2) this.owner, (com.applovin.exoplayer2.m.o_2) this.context, (com.applovin.exoplayer2.a.b_2) value);
    }
}
