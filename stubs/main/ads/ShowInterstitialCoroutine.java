/*
 * Works as a Kotlin suspend lambda: label 0 starts the delay, and resuming with label 1 goes
 * straight to the interstitial request and onDone.
 */
package ads;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DelayKt;

/**
 * Stand-in for the premium library's interstitial request: waits delayMillis, then asks the
 * AdsController for an interstitial over the activity (the plain controller shows none) and runs
 * onDone, if any. timeoutMillis (-1: none) is kept for the caller; the plain controller never waits.
 */
public final class ShowInterstitialCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long delayMillis;
    public final AdsController controller;
    public final Activity activity;
    public final int timeoutMillis;
    public final Runnable onDone;
    private int label;

    public ShowInterstitialCoroutine(long delayMillis, AdsController controller, Activity activity, int timeoutMillis,
            Runnable onDone, Continuation completion) {
        super(2, completion);
        this.delayMillis = delayMillis;
        this.controller = controller;
        this.activity = activity;
        this.timeoutMillis = timeoutMillis;
        this.onDone = onDone;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShowInterstitialCoroutine(delayMillis, controller, activity,
                timeoutMillis, onDone, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowInterstitialCoroutine) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            if (DelayKt.delay(delayMillis, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        controller.showInterstitial(activity);
        if (onDone != null) {
            onDone.run();
        }
        return Unit.INSTANCE;
    }
}
