/*
 * Receives CameraX's outcome for a photo written to file. Both outcomes post a task to the main
 * looper that re-enables the capture button. On success it also snapshots the current frame
 * overlay from homeSwipeView into an ARGB_8888 bitmap unless skipSnapshot is set, stores that
 * bitmap or null in the view model's frameBitmap, and posts a Success holding the file path to the
 * fragment's capturedImageResult, whose observer navigates to the image viewer.
 */
package com.mw.hd.mobile.mirror.pro.ui.home;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.lifecycle.MutableLiveData;

import databinding.FragmentHomeBinding;

import androidx.core.view.ViewCompat;

import java.io.File;

import state.ResultState;

import androidx.camera.core.ImageCaptureException;

import viewmodel.MainViewModel;

public final class ImageSaveCallback implements ImageCapture.OnImageSavedCallback {
    public final HomeFragment fragment;
    public final File file;

    @Override
    public final void onError(ImageCaptureException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Log.e("Mirror", String.valueOf(error.getMessage()), error);
        // The error is logged first, then re-enabling is posted to the main thread.
        new Handler(Looper.getMainLooper()).post(new EnableCaptureOnError(this.fragment)::invoke);
    }

    @Override
    public final void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        new Handler(Looper.getMainLooper()).post(new EnableCaptureOnSaved(this.fragment)::invoke);

        MainViewModel viewModel = this.fragment.getViewModel();
        Bitmap bitmap;
        // With skipSnapshot true, frameBitmap is overwritten with null, clearing any earlier
        // snapshot.
        if (this.fragment.skipSnapshot) {
            bitmap = null;
        } else {
            // Render the frame overlay into a bitmap
            FragmentHomeBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            View swipeView = binding.homeSwipeView;
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            // A view that has not been laid out has no final size to draw, so the callback throws
            // instead of producing a bitmap.
            if (!ViewCompat.isLaidOut(swipeView)) {
                throw new IllegalStateException("View needs to be laid out before calling drawToBitmap()");
            }
            bitmap = Bitmap.createBitmap(swipeView.getWidth(), swipeView.getHeight(), config);
            Canvas canvas = new Canvas(bitmap);
            // Translating by the negative scroll offsets draws the visible part of the view at the
            // bitmap's origin.
            canvas.translate(-(float) swipeView.getScrollX(), -(float) swipeView.getScrollY());
            swipeView.draw(canvas);
        }
        viewModel.frameBitmap = bitmap;
        MutableLiveData result = this.fragment.capturedImageResult;
        String path = this.file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        // postValue instead of setValue, because this callback may run off the main thread;
        // observers receive the value on the main thread.
        result.postValue(new ResultState.Success<>(path));
    }

    public ImageSaveCallback(final HomeFragment fragment, final File file) {
        this.fragment = fragment;
        this.file = file;
    }
}
