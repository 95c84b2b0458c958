/*
 * Dispatches by kind: 0 leaves the share image screen, and any other value records a positive
 * answer from the rating dialog. The positive path starts a coroutine in the activity's lifecycle
 * scope, stores the rating result, logs an analytics event, sets the fragment's ratedPositive flag
 * and dismisses the dialog, in that order.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import androidx.lifecycle.LifecycleOwnerKt;
import app.premium.PremiumHelper;
import app.rating.RateBarDialogFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.mw.hd.mobile.mirror.pro.R;
import com.mw.hd.mobile.mirror.pro.ui.shareImage.ShareImageFragment;

import review.RateBarCoroutine;

public final class RatingClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Cast to the fragment type its kind expects; a mismatch throws ClassCastException on click.
     */
    public final Fragment owner;

    public RatingClickListener(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ShareImageFragment shareImageFragment = (ShareImageFragment) owner;
                Intrinsics.checkNotNullParameter(shareImageFragment, "this$0");
                boolean navigateHome = shareImageFragment.navigateHome;
                // The clicked view must be non-null, because the nav controller is found from it.
                Intrinsics.checkNotNull(v);
                // navigateHome chooses the explicit route to home; otherwise the same controller
                // pops back.
                if (navigateHome) {
                    Navigation.findNavController(v).navigate(R.id.action_shareImageFragment_to_nav_home, null, null);
                }
                else {
                    Navigation.findNavController(v).popBackStack();
                }

              break;

            default:
                RateBarDialogFragment rateBarDialogFragment = (RateBarDialogFragment) owner;
                Intrinsics.checkNotNullParameter(rateBarDialogFragment, "this$0");
                BaseBundle baseBundle = rateBarDialogFragment.getArguments();
                // True only when the dialog's arguments hold the string relaunch under
                // arg_rate_source; missing arguments or a missing key give false.
                boolean isRelaunch = Intrinsics.areEqual(baseBundle != null ? baseBundle.getString("arg_rate_source", null) : null, "relaunch");
                // The activity, not the fragment, supplies the scope, so the coroutine is not tied
                // to the dialog that is dismissed below.
                final FragmentActivity activity = rateBarDialogFragment.requireActivity();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RateBarCoroutine(activity, null, isRelaunch));
                PremiumHelper premiumHelper = PremiumHelper.Companion.getInstance();
                // The result is stored before dismiss, so it is recorded even though the dialog
                // then closes.
                premiumHelper.rating.setResult("positive");
                PremiumHelper.Companion.getInstance().analytics.logEvent("Rate_us_positive", new Bundle[0]);
                // Set before dismiss, so the flag is already true while the dismissal runs.
                rateBarDialogFragment.ratedPositive = true;
                rateBarDialogFragment.dismiss();
                break;
        }
    }
}
