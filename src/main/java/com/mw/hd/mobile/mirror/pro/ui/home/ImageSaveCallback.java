package com.mw.hd.mobile.mirror.pro.ui.home;

import ah.l_2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.camera.core.f_2;
import androidx.lifecycle.a0_2;

import databinding.FragmentHomeBinding;

import j1.d0_2;

import java.io.File;

import state.ResultState;

import app.media.l0_2;

import viewmodel.MainViewModel;

import yi.a_2;

/**
 * Save outcome for one capture into file; both the error and the success path re-enable the
 * capture button.
 */
public final class ImageSaveCallback implements f_2.l_2 {
    public final HomeFragment fragment;
    public final File file;

    @Override
    public final void a(l0_2 error) {
        l_2.f(error, "error");
        a_2.c(error);
        // The error is logged first, then re-enabling is handed to b0.a_2.h.
        b0.a_2.h(new EnableCaptureOnError(this.fragment));
    }

    @Override
    public final void b(f_2.n_2 outputFileResults) {
        b0.a_2.h(new EnableCaptureOnSaved(this.fragment));

        MainViewModel viewModel = this.fragment.getViewModel();
        Bitmap bitmap;
        if (this.fragment.skipSnapshot) {
            bitmap = null;
        } else {
            // Render the frame overlay into a bitmap
            FragmentHomeBinding binding = this.fragment.binding;
            l_2.c(binding);
            View swipeView = binding.homeSwipeView;
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            // drawToBitmap needs the view laid out; otherwise this throws instead of drawing a
            // zero-sized bitmap.
            if (!d0_2.g_2.c(swipeView)) {
                throw new IllegalStateException("View needs to be laid out before calling drawToBitmap()");
            }
            // ARGB_8888 uses 4 bytes per pixel, so a 1080x1920 overlay takes about 8.3 MB.
            bitmap = Bitmap.createBitmap(swipeView.getWidth(), swipeView.getHeight(), config);
            Canvas canvas = new Canvas(bitmap);
            // Shifting by minus the scroll offset puts the visible part of the view at the
            // bitmap's origin.
            canvas.translate(-(float) swipeView.getScrollX(), -(float) swipeView.getScrollY());
            swipeView.draw(canvas);
        }
        // Set before Success is posted, so the result observer can already read it.
        viewModel.frameBitmap = bitmap;
        a0_2 result = this.fragment.capturedImageResult;
        String path = this.file.getPath();
        l_2.e(path, "getPath(...)");
        result.i(new ResultState.Success<>(path));
    }

    public ImageSaveCallback(final HomeFragment fragment, final File file) {
        this.fragment = fragment;
        this.file = file;
    }
}
