/*
 * Follows a capture from the static CameraActivity.capturedImage to MainActivity's image view and
 * on to a JPEG file, which DisplayImage lists in a three-column grid. The gallery's home button
 * then starts CameraActivity. Back on the capture screen is checked through helpers from
 * CameraActivityTest. ImageFinder.findFiles is checked on a folder of mixed entries. The @After
 * hook clears the static capture so no bitmap carries between tests.
 */
package com.example.junaid.mirrorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.hd.mobile.mirror.pro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import app.adapters.GalleryAdapter;

@RunWith(RobolectricTestRunner.class)
public class GalleryAndMainActivityTest {
    @After
    public void resetShared() {
        CameraActivity.capturedImage = null;
    }

    @Test
    public void captureShownIsSavedAndListedInGallery() throws Exception {
        Bitmap capture = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        capture.eraseColor(Color.GREEN);
        CameraActivity.capturedImage = capture;

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // assertSame requires the exact bitmap object placed in capturedImage, not a decoded or
        // copied one.
        assertSame(capture, ((BitmapDrawable) ((ImageView) main.findViewById(R.id.captured_image)).getDrawable()).getBitmap());

        DisplayImage gallery = Robolectric.buildActivity(DisplayImage.class).setup().get();
        // Runs the gallery's posted work so its adapter holds the listed Uris before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = gallery.findViewById(R.id.recycler_view);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<Uri> listed = ((GalleryAdapter) grid.getAdapter()).differ.getCurrentList();
        assertEquals(1, listed.size());
        byte[] saved = java.nio.file.Files.readAllBytes(new File(listed.get(0).getPath()).toPath());
        // Byte 0 goes into the low half and byte 1 into the high half. A file starting FF D8, the
        // JPEG start marker, therefore yields 0xD8FF.
        assertEquals("a JPEG", 0xD8FF, (saved[1] & 0xFF) << 8 | (saved[0] & 0xFF));

        gallery.findViewById(R.id.home).performClick();
        // getNextStartedActivity returns the intent the home button launched, and its component
        // names CameraActivity.
        assertEquals(CameraActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheCaptureReturnsToTheCamera() throws Exception {
        // A real capture through CameraActivity fills capturedImage before MainActivity opens,
        // instead of a bitmap set by hand.
        CameraActivity camera = CameraActivityTest.start();
        CameraActivityTest.capture(camera);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        CameraActivityTest.pressBack(main);

        assertEquals(CameraActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Back both starts CameraActivity and finishes the capture screen, so the two do not
        // stack.
        assertTrue(main.isFinishing());
    }

    @Test
    public void imageFinderKeepsPngAndJpgFilesOnly() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "finder");
        // mkdirs creates the folder and also a directory named sub.png. Its absence from the
        // results shows directories are skipped even when the name matches.
        new File(folder, "sub.png").mkdirs();
        for (String name : new String[]{"b.JPG", "a.png", "notes.txt", "c.jpeg"}) {
            new File(folder, name).createNewFile();
        }

        // b.JPG matches "jpg" regardless of case, and c.jpeg and notes.txt do not match either
        // extension. The results come back in name order, a.png before b.JPG.
        List<Uri> found = ImageFinder.findFiles(folder.getPath(), new String[]{"png", "jpg"});

        assertEquals(2, found.size());
        assertEquals("a.png", found.get(0).getLastPathSegment());
        assertEquals("b.JPG", found.get(1).getLastPathSegment());
        // A folder that does not exist gives an empty list rather than an exception.
        assertEquals(0, ImageFinder.findFiles(new File(folder, "absent").getPath(), new String[]{"png"}).size());
    }
}
