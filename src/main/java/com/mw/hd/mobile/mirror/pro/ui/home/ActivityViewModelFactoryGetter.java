/*
 * Hands createViewModelLazy in HomeFragment the host activity's default ViewModelProvider.Factory,
 * read when the lazy is first resolved, so MainViewModel is built by the activity's factory. The
 * Intrinsics check throws NullPointerException on a null factory, and requireActivity throws
 * IllegalStateException when the fragment is detached.
 */
package com.mw.hd.mobile.mirror.pro.ui.home;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelFactoryGetter(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory =
                this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory,
                "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
