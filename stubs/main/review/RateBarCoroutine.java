package review;

import androidx.fragment.app.FragmentActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the premium library's in-app review flow after a positive rating: plain, this
 * host has no store review service, so the flow ends at once with nothing shown.
 */
public final class RateBarCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final boolean relaunch;

    public RateBarCoroutine(FragmentActivity activity, Continuation completion, boolean relaunch) {
        super(2, completion);
        this.activity = activity;
        this.relaunch = relaunch;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RateBarCoroutine(activity, completion, relaunch);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RateBarCoroutine) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
