package com.mw.hd.mobile.mirror.pro.ui.home;

import ah.l_2;
import ah.m_2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.u0_2;

import zg.a_2;

public final class ActivityViewModelFactoryGetter extends m_2 implements a_2 {
    public final Fragment fragment;

    public ActivityViewModelFactoryGetter(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The factory also comes from the activity, so the store, extras and factory all have one
        // owner.
        u0_2.b_2 defaultViewModelProviderFactory =
                this.fragment.R().getDefaultViewModelProviderFactory();
        l_2.e(defaultViewModelProviderFactory,
                "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
