/*
 * Returns the host activity's ViewModelStore for HomeFragment's view model lazy, which scopes
 * MainViewModel to the activity: each fragment of that activity reading the same store gets the
 * same instance, kept until that store is cleared.
 */
package com.mw.hd.mobile.mirror.pro.ui.home;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
