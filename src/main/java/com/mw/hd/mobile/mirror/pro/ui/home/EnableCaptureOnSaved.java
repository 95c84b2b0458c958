/*
 * Re-enables the capture button once a capture has been saved; ImageSaveCallback posts it to the
 * main looper before taking the overlay snapshot.
 */
package com.mw.hd.mobile.mirror.pro.ui.home;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import databinding.FragmentHomeBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EnableCaptureOnSaved extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public EnableCaptureOnSaved(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentHomeBinding binding = this.fragment.binding;
        // Throws NullPointerException if the view was destroyed before the posted task ran.
        Intrinsics.checkNotNull(binding);
        binding.homeBtnCaptureImage.setEnabled(true);
        return Unit.INSTANCE;
    }
}
