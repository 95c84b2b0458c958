/*
 * Displays the bitmap left in CameraActivity's static capturedImage field. It writes that bitmap
 * once as a JPEG into the CustomImage folder on external storage and shows the file name in a
 * toast. Back clears the stack down to the camera screen.
 */
package com.example.junaid.mirrorapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.mw.hd.mobile.mirror.pro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shows the last capture and saves it as a JPEG into the folder the gallery lists.
 */
public class MainActivity extends BaseActivity {
    /**
     * The path is built when the activity is created; saveImage creates the folder if it is
     * missing.
     */
    private final String imageDirectory = Environment.getExternalStorageDirectory().getPath() + "/CustomImage/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        Bitmap image = CameraActivity.capturedImage;
        if (image == null) {
            // With no capture, the screen stays empty and nothing is saved.
            return;
        }
        ((ImageView) findViewById(R.id.captured_image)).setImageBitmap(image);
        // Saving happens only on first creation. A rotation or other recreation passes a saved
        // state, so the same capture is not written a second time.
        if (savedInstanceState == null) {
            File saved = saveImage(image);
            if (saved != null) {
                Toast.makeText(this, saved.getName(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Back returns to the camera, as the gallery's home button does.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, CameraActivity.class);
        // CLEAR_TOP reuses a camera screen already on the stack and removes the screens above it;
        // finish then closes this screen too.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Writes image to imageDirectory as Mirror_<time>.jpg; null when it cannot be written.
     */
    File saveImage(Bitmap image) {
        File directory = new File(imageDirectory);
        File file = new File(directory, "Mirror_" + System.currentTimeMillis() + ".jpg");
        // mkdirs runs only when the folder is absent. If it fails, the method returns null before
        // any file is opened.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            return null;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 95 on the 0 to 100 JPEG scale.
            image.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return file;
        } catch (IOException e) {
            Log.e("MainActivity", "saving the capture failed", e);
            return null;
        }
    }
}
