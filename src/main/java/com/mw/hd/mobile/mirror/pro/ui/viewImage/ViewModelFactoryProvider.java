/*
 * Supplies the hosting activity's default ViewModelProvider.Factory to the view model lazy in
 * ViewImageFragment. The ImageViewModel is therefore built by that activity-level factory.
 */
package com.mw.hd.mobile.mirror.pro.ui.viewImage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        Fragment fragment = this.fragment;
        FragmentActivity activity = fragment.requireActivity();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
