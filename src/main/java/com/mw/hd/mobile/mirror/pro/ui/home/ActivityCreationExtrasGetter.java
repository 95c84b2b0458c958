package com.mw.hd.mobile.mirror.pro.ui.home;

import ah.l_2;
import ah.m_2;

import androidx.fragment.app.Fragment;

import zg.a_2;

public final class ActivityCreationExtrasGetter extends m_2 implements a_2 {
    public final Fragment fragment;

    public ActivityCreationExtrasGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Creation extras come from the activity, to match the activity-owned store.
        c2.a_2 defaultViewModelCreationExtras = fragment.R().getDefaultViewModelCreationExtras();
        l_2.e(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
