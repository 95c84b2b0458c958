package com.mw.hd.mobile.mirror.pro.ui.home;

import ah.l_2;
import ah.m_2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.w0_2;

import zg.a_2;

public final class ActivityViewModelStoreGetter extends m_2 implements a_2 {
    public final Fragment fragment;

    public ActivityViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Uses the activity's store, so the view model is kept for the activity's lifetime rather
        // than this fragment's.
        w0_2 viewModelStore = fragment.R().getViewModelStore();
        l_2.e(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
