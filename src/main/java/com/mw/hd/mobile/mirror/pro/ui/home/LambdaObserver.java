/*
 * Adapts a Kotlin Function1 to a LiveData Observer: onChanged passes each new value to the wrapped
 * function. equals and hashCode go by the wrapped function, so two adapters around the same
 * function compare equal.
 */
package com.mw.hd.mobile.mirror.pro.ui.home;

import kotlin.jvm.internal.FunctionAdapter;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

public final class LambdaObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LambdaObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // Any Observer that is also a FunctionAdapter counts as equal when it delegates to an
        // equal function.
        return (other instanceof Observer) &&
                (other instanceof FunctionAdapter) &&
                (kotlin.jvm.internal.Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate()));
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
