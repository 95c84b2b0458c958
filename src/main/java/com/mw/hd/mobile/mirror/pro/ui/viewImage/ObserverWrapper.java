/*
 * Adapts the Kotlin callback to a LiveData Observer. Equality and hash code delegate to the
 * wrapped function, so two wrappers around the same callback compare equal when LiveData looks an
 * observer up.
 */
package com.mw.hd.mobile.mirror.pro.ui.viewImage;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter {

    public final Function1 callback;

    @Override
    public Function<?> getFunctionDelegate() {
        return this.callback;
    }

    public ObserverWrapper(ImageObserverCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        // Both interfaces are required. Any other object, including null, is unequal.
        if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
            FunctionAdapter functionAdapter = (FunctionAdapter) obj;

            Function<?> originalFunction = functionAdapter.getFunctionDelegate();
            Function<?> thisFunction = this.callback;
            // areEqual tolerates null on either side.
            result = Intrinsics.areEqual(thisFunction, originalFunction);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Matches equals, which also compares only the callbacks.
        return this.callback.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        // Every value change LiveData dispatches is passed straight to the callback.
        this.callback.invoke(obj);
    }
}
