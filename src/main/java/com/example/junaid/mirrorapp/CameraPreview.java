/*
 * A SurfaceView whose holder callbacks drive an android.hardware.Camera. When the surface is
 * created or changes, the preview is started on it, and setCamera switches cameras at runtime.
 * Each start tries the torch or off flash mode first, then attaches the holder and starts the
 * preview, and it logs failures instead of throwing. Touches are consumed, and each finger lift
 * becomes a click passed to the listener.
 */
package com.example.junaid.mirrorapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * Shows the camera's preview. With light on, the camera's torch is lit where the camera has one.
 * A tap is reported to the listener, which starts as the context when that is a Listener.
 */
@SuppressLint("ViewConstructor")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public interface Listener extends OverlayListener {
    }

    /**
     * This may be null. startPreview and surfaceChanged both check it before touching the camera.
     */
    private Camera camera;
    private final boolean light;
    private final String tag;
    private Listener listener;

    public CameraPreview(Context context, Camera camera, boolean light, String tag) {
        super(context);
        this.camera = camera;
        this.light = light;
        this.tag = tag;
        if (context instanceof Listener) {
            listener = (Listener) context;
        }
        getHolder().addCallback(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Hands the preview to another camera (null while released) and starts it when the surface
     * is already there.
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
        // A surface that is not yet valid is left to surfaceCreated, which starts the preview once
        // the surface exists.
        if (getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
            startPreview(getHolder());
        }
    }

    private void startPreview(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            String mode = light ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            // When the wanted mode is unsupported, the parameters stay unchanged and the preview
            // still starts. With light on and modes [off, auto], no torch is set.
            if (flashModes != null && flashModes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e("CameraPreview", "preview " + tag + " failed", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null && holder.getSurface() != null) {
            try {
                // A failure to stop is logged, and the restart is still attempted.
                camera.stopPreview();
            } catch (RuntimeException e) {
                Log.e("CameraPreview", "stopPreview failed", e);
            }
            startPreview(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event, ACTION_DOWN included, keeps the view receiving the
        // gesture so that ACTION_UP arrives here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (listener != null) {
            listener.onOverlayToggle();
        }
        return true;
    }
}
