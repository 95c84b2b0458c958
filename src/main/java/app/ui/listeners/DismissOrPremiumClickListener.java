/*
 * Shared click handler whose action depends on kind: 0 dismisses the AlertDialog passed as owner,
 * and any other value starts a purchase from the relaunch premium screen passed as owner. The
 * owner is cast to the type its kind expects, so a mismatched pair fails with ClassCastException
 * at click time.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.telriro.premiumhelper.ui.relaunch.RelaunchPremiumActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import app.premium.Offer;
import app.premium.PremiumHelper;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import relaunch.RelaunchCoroutine;

public final class DismissOrPremiumClickListener implements View.OnClickListener {

    /**
     * Selects the branch; only 0 is special, and every other value takes the purchase path.
     */
    public final int kind;
    public final Object owner;

    public DismissOrPremiumClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                Dialog dialog = (AlertDialog) owner;
                dialog.dismiss();
                break;
            default:
                RelaunchPremiumActivity relaunchPremiumActivity = (RelaunchPremiumActivity) owner;
                Intrinsics.checkNotNullParameter(relaunchPremiumActivity, "this$0");
                Offer offer = relaunchPremiumActivity.offer;
                // Without a loaded offer, the click does nothing.
                if (offer != null) {
                    PremiumHelper premiumHelper = relaunchPremiumActivity.premiumHelper;
                    // premiumHelper and source are late-initialized; a click before they are set
                    // throws.
                    if (premiumHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("premiumHelper");
                        throw null;
                    }
                    String source = relaunchPremiumActivity.source;
                    if (source == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("source");
                        throw null;
                    }
                    // The purchase start is logged before the coroutine is launched, so the event
                    // is sent whatever the coroutine later does.
                    premiumHelper.analytics.onPurchaseStarted(source, offer.id);
                    // Launched in the activity's lifecycle scope, so the coroutine is cancelled
                    // when the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(relaunchPremiumActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RelaunchCoroutine(relaunchPremiumActivity, null));
                }

                break;

        }
    }
}
