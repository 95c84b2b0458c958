package com.mw.hd.mobile.mirror.pro.ui.home;

import ah.h_2;

import androidx.lifecycle.b0_2;

import ng.a_2;

import zg.l_2;

/**
 * Wraps a function as an observer; equality and hash follow the wrapped function, so two wrappers
 * of the same function count as the same observer.
 */
public final class LambdaObserver implements b0_2, h_2 {
    public final l_2 function;

    public LambdaObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final a_2<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof b0_2) &&
                (other instanceof h_2) &&
                (ah.l_2.a(this.function, ((h_2) other).getFunctionDelegate()));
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
