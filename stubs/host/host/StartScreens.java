/*
 * Runs under JUnit with Robolectric: each test starts one activity, idles the main looper for
 * three seconds in steps, and saves its drawn window.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start in the host (not a test): launches each launcher activity in Robolectric, saves a PNG
 * of its window under target/ and prints the path. README: mvn -q test -Dtest=StartScreens ...
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreens {
    static void startAndSave(Class<? extends Activity> start, String name) throws Exception {
        Activity activity = Robolectric.buildActivity(start).setup().get();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("started " + start.getName() + ", window saved to " + file);
    }

    @Test
    public void versionA() throws Exception {
        startAndSave(com.example.junaid.mirrorapp.CameraActivity.class, "start-version-a");
    }

    /** Version B's start, with the camera permission already given, as after the first run. */
    @Test
    public void versionB() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        startAndSave(com.mw.hd.mobile.mirror.pro.MainActivity.class, "start-version-b");
    }
}
