/*
 * Starts a still capture from the home screen's ImageCapture use case and writes it to a new cache
 * file named after the current time. The result is delivered on the given executor to an
 * ImageSaveCallback that holds both the fragment and that file.
 */
package home;

import android.media.MediaActionSound;
import android.view.View;

import androidx.camera.core.ImageCapture;

import com.mw.hd.mobile.mirror.pro.ui.home.HomeFragment;
import com.mw.hd.mobile.mirror.pro.ui.home.ImageSaveCallback;

import java.io.File;
import java.util.concurrent.ExecutorService;

/**
 * Capture button: disables itself, plays the shutter sound when the sound setting is on, and takes
 * a picture into a new file; ImageSaveCallback re-enables the button and posts the path.
 */
public final class CaptureClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final boolean soundEnabled;
    public final MediaActionSound sound;
    public final ExecutorService executor;

    public CaptureClickListener(HomeFragment fragment, boolean soundEnabled, MediaActionSound sound, ExecutorService executor) {
        this.fragment = fragment;
        this.soundEnabled = soundEnabled;
        this.sound = sound;
        this.executor = executor;
    }

    @Override
    public final void onClick(View v) {
        ImageCapture imageCapture = fragment.imageCapture;
        // When no use case is bound yet, the tap is ignored and the button stays enabled.
        if (imageCapture == null) {
            return;
        }
        // The button stays disabled until the callback runs, so repeated taps cannot start
        // overlapping captures.
        v.setEnabled(false);
        if (soundEnabled) {
            sound.play(MediaActionSound.SHUTTER_CLICK);
        }
        // If currentTimeMillis returns 1234, the file is capture_1234.jpg, so each capture gets
        // its own file.
        File file = new File(fragment.requireContext().getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
        ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(file).build();
        imageCapture.takePicture(options, executor, new ImageSaveCallback(fragment, file));
    }
}
