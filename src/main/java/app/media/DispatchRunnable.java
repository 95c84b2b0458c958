/*
 * Runs one deferred action on a single target, chosen by kind. Most cases cast the target and call
 * one method on it, case 3 flushes a PendingAction, and any kind above 5 falls to the default
 * branch's static call.
 */
package app.media;

import com.yandex.mobile.ads.impl.d3_2;
import com.yandex.mobile.ads.impl.n50;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import deferred.PendingAction;
import util.Checks;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Arguments come as (target, kind); the cast in run fails at run time if kind and target do
     * not match.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((androidx.camera.core.l_2) target).b();
                return;
            case 1:
                Checks.check(target);
                throw null;
            case 2:
                com.applovin.exoplayer2.ui.d_2.a((com.applovin.exoplayer2.ui.d_2) target);
                return;
            case 3: {
                PendingAction action = (PendingAction) target;
                // The stored value is applied with true only while the action is pending; the flag
                // is cleared either way, so a second run does nothing.
                if (action.pending) {
                    action.apply(action.value, true);
                }
                action.pending = false;
                return;
            }
            case 4:
                ((d3_2) target).c();
                return;
            case 5:
                n50.a((n50) target);
                return;
            default:
                RewardedAd.a((RewardedAd) target);
                return;
        }
    }
}
