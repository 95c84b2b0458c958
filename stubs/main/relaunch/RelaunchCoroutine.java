package relaunch;

import com.android.billingclient.api.BillingFlowParams;
import com.telriro.premiumhelper.ui.relaunch.RelaunchPremiumActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the premium library's purchase of the relaunch offer: starts the billing flow for
 * the activity's offer; the answer goes to the activity's purchases listener.
 */
public final class RelaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RelaunchPremiumActivity activity;

    public RelaunchCoroutine(RelaunchPremiumActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RelaunchCoroutine(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RelaunchCoroutine) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        activity.billing.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(activity.offer.skuDetails).build());
        return Unit.INSTANCE;
    }
}
