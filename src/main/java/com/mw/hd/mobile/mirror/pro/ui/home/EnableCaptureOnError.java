package com.mw.hd.mobile.mirror.pro.ui.home;

import ah.l_2;
import ah.m_2;

import databinding.FragmentHomeBinding;

import ng.t_2;

import zg.a_2;

/**
 * Re-enables the capture button after a failed save; binding is read when this runs, not when it
 * is built.
 */
public final class EnableCaptureOnError extends m_2 implements a_2 {
    public final HomeFragment fragment;

    public EnableCaptureOnError(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentHomeBinding binding = this.fragment.binding;
        l_2.c(binding);
        binding.homeBtnCaptureImage.setEnabled(true);
        return t_2.a;
    }
}
