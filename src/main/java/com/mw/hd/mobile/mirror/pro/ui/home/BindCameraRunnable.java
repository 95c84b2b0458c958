/*
 * Connects CameraX to the home screen once the provider future completes. It builds a preview use
 * case that feeds the given PreviewView and an image capture use case, then binds both to the
 * front camera. The provider, the capture and the bound camera are written into HomeFragment's
 * fields.
 */
package com.mw.hd.mobile.mirror.pro.ui.home;

import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs when HomeFragment's camera provider future is done: binds a preview into previewView and
 * an image capture to the front camera, for the fragment's view lifecycle, and keeps the
 * provider, the capture and the camera in the fragment. kind is the variant the caller asks for;
 * 1 is the only one.
 */
public final class BindCameraRunnable implements Runnable {
    public final HomeFragment fragment;
    public final ListenableFuture<ProcessCameraProvider> future;
    public final PreviewView previewView;
    public final int kind;

    public BindCameraRunnable(HomeFragment fragment, ListenableFuture<ProcessCameraProvider> future, PreviewView previewView, int kind) {
        this.fragment = fragment;
        this.future = future;
        this.previewView = previewView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            // get runs once the future has completed, so it returns at once; a failed future
            // throws here and ends in the log.
            ProcessCameraProvider provider = future.get();
            fragment.cameraProvider = provider;
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            ImageCapture imageCapture = new ImageCapture.Builder().build();
            fragment.imageCapture = imageCapture;
            // Unbinding first removes any use cases from an earlier run, so each run starts from
            // nothing bound.
            provider.unbindAll();
            // The use cases are bound to the view lifecycle, so the camera stops when the view is
            // destroyed even if the fragment lives on.
            fragment.camera = provider.bindToLifecycle(fragment.getViewLifecycleOwner(),
                    CameraSelector.DEFAULT_FRONT_CAMERA, preview, imageCapture);
        } catch (Exception e) {
            // Any failure, such as no front camera, is only logged; fragment fields set before it
            // keep their values.
            Log.e("Mirror", String.valueOf(e.getMessage()), e);
        }
    }
}
