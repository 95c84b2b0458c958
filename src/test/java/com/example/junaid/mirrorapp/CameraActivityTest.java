/*
 * Robolectric tests that drive CameraActivity as a user would. They cover the mirror preview with
 * its zoom and exposure bars, the light button, the frame button with and without unlocked frames,
 * capture and its composition, the drawer, back handling with the exit popup, and the language
 * dialog. Helpers start the activity, unlock frames in FrameDatabase, tap through real touch
 * events, read the overlay colour and fetch the private camera field by reflection. Static state
 * in AppConfig, CameraActivity.capturedImage and the default Locale is reset after every test,
 * because it outlives a single test.
 */
package com.example.junaid.mirrorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.mw.hd.mobile.mirror.pro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

import app.adapters.LanguageAdapter;
import items.LanguageItem;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    @After
    public void resetShared() {
        // Every field reset here is static, so a value one test sets would otherwise reach the
        // next; Locale goes back to US because the language tests change the default.
        AppConfig.adsRemoved = false;
        AppConfig.rewardRequested = false;
        AppConfig.languages.clear();
        CameraActivity.capturedImage = null;
        Locale.setDefault(Locale.US);
    }

    /**
     * Runs every task queued on the paused main looper, so work the activity posted finishes
     * before the assertions run.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the middle of view as a finger would: the touch enters the root of its window there. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates are used because the root view receives the event in its own space; a
        // 100x40 view at window position (10, 20) is hit at (60, 40).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // Dispatching through the root makes the touch go through hit-testing and any view drawn
        // on top, unlike performClick, which calls the listener directly.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event completes the gesture; a down event alone would not fire onClick.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Presses the back key in the activity's window. */
    public static void pressBack(Activity activity) {
        View window = activity.getWindow().getDecorView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    static CameraActivity start() {
        // setup drives create, start, resume and visible, so the layout and the camera are in
        // place before the tests use them.
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Unlocks the first count frames of the catalogue, seeded as FramesActivity seeds it. */
    static void unlockFrames(int count) {
        // Creating and destroying FramesActivity seeds the database as the app does, before any
        // row is unlocked.
        Robolectric.buildActivity(FramesActivity.class).setup().destroy();
        FrameDatabase database = new FrameDatabase(org.robolectric.RuntimeEnvironment.getApplication());
        String[] names = {"frame1", "frame2", "frame3"};
        for (int i = 0; i < count; i++) {
            // Indices follow names, so count 2 unlocks frame1 and frame2; count must be at most 3.
            database.unlockFrame(names[i], 1);
        }
    }

    static int overlayColor(ImageView frameImage) {
        // A missing drawable or bitmap counts as transparent, so a cleared overlay can be
        // asserted; any drawable that is present is cast to BitmapDrawable.
        if (frameImage.getDrawable() == null || ((BitmapDrawable) frameImage.getDrawable()).getBitmap() == null) {
            return Color.TRANSPARENT;
        }
        return ((BitmapDrawable) frameImage.getDrawable()).getBitmap().getPixel(0, 0);
    }

    static Camera camera(CameraActivity activity) {
        // Reads the activity's private camera field by its name, so renaming that field breaks
        // these tests.
        return ReflectionHelpers.getField(activity, "camera");
    }

    @Test
    public void mirrorShowsFrontCameraAndBarsSetZoomAndExposure() {
        CameraActivity activity = start();
        FrameLayout previewContainer = activity.findViewById(R.id.camera_preview);
        assertTrue(previewContainer.getChildAt(0) instanceof CameraPreview);
        Camera camera = camera(activity);
        assertNotNull(camera);
        CameraPreview preview = (CameraPreview) previewContainer.getChildAt(0);
        // The fake surface holder creates no surface by itself, so each registered callback is
        // told the surface exists, after which the camera is expected to be previewing.
        for (android.view.SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        assertTrue(shadowOf(camera).isPreviewing());

        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(7);
        ((SeekBar) activity.findViewById(R.id.seekBar2)).setProgress(5);

        // Bar progress is applied as-is: progress 7 gives zoom 7 and progress 5 gives exposure
        // compensation 5.
        assertEquals(7, camera.getParameters().getZoom());
        assertEquals(5, camera.getParameters().getExposureCompensation());
    }

    @Test
    public void lightButtonReopensCameraAndSwapsIcon() {
        CameraActivity activity = start();
        Camera before = camera(activity);
        ImageButton light = activity.findViewById(R.id.btn_change);

        // The first tap releases the current camera and shows the light-on icon; the second tap
        // swaps the icon back.
        light.performClick();
        assertTrue(shadowOf(before).isReleased());
        assertEquals(R.drawable.static_button_light_on, shadowOf(light.getDrawable()).getCreatedFromResId());
        light.performClick();
        assertEquals(R.drawable.static_button_light_off, shadowOf(light.getDrawable()).getCreatedFromResId());
        // The camera is fetched again because the first one was released; the new one must be
        // previewing and a preview view must be back in the container.
        assertTrue(shadowOf(camera(activity)).isPreviewing());
        assertNotNull(((FrameLayout) activity.findViewById(R.id.camera_preview)).getChildAt(0));
    }

    @Test
    public void frameButtonWithNothingUnlockedOffersUnlocking() {
        CameraActivity activity = start();
        // Nothing is unlocked in a fresh database, so the button offers unlocking instead of
        // showing a frame.
        activity.findViewById(R.id.frm).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(AppConfig.rewardRequested);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(555, request.requestCode);
        assertEquals(FramesActivity.class.getName(), request.intent.getComponent().getClassName());
    }

    @Test
    public void frameButtonCyclesUnlockedFramesThenClears() {
        // Two unlocked frames give a cycle of three states: first, second, cleared, then the first
        // again on the fourth click.
        unlockFrames(2);
        CameraActivity activity = start();
        ImageView frameImage = activity.findViewById(R.id.frames);
        View button = activity.findViewById(R.id.frm);
        int first = Color.parseColor("#E53935");
        int second = Color.parseColor("#D81B60");

        int[] seen = new int[4];
        for (int i = 0; i < 4; i++) {
            button.performClick();
            seen[i] = overlayColor(frameImage);
        }
        assertEquals(first, seen[0]);
        assertEquals(second, seen[1]);
        assertEquals(Color.TRANSPARENT, seen[2]);
        assertEquals(first, seen[3]);
    }

    @Test
    public void unlockFromTheCameraShowsTheFrameJustUnlocked() {
        CameraActivity camera = start();
        // Real taps send the dialog button and the rows through the same touch path a finger would
        // take.
        tap(camera.findViewById(R.id.frm));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent request = shadowOf(camera).getNextStartedActivityForResult().intent;
        // FramesActivity is built from the exact intent the camera sent, so it sees the same
        // extras.
        FramesActivity frames = Robolectric.buildActivity(FramesActivity.class, request).setup().get();
        idle();
        RecyclerView locked = frames.findViewById(R.id.recycler_view);
        // Position 2 is the third row, which is still locked because nothing was unlocked
        // beforehand.
        tap(locked.findViewHolderForAdapterPosition(2).itemView);
        tap(frames.findViewById(R.id.download));

        assertTrue(frames.isFinishing());
        // The two activities are not linked, so the result that FramesActivity set is handed to
        // the camera by hand.
        shadowOf(camera).receiveResult(request, shadowOf(frames).getResultCode(), shadowOf(frames).getResultIntent());
        int third = BitmapFactory.decodeResource(camera.getResources(), R.drawable.frame3).getPixel(0, 0);
        assertEquals(third, overlayColor(camera.findViewById(R.id.frames)));
        camera.onActivityResult(555, Activity.RESULT_OK, new Intent().putExtra("index", 99));
        assertEquals("an index past the list keeps the frame", third, overlayColor(camera.findViewById(R.id.frames)));
    }

    @Test
    public void tapOnTheMirrorTogglesOverlayWithAndWithoutFrame() {
        unlockFrames(1);
        CameraActivity activity = start();
        View mirror = activity.findViewById(R.id.camera_preview);
        View overlay = activity.findViewById(R.id.imageView);

        tap(mirror);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.frm).getVisibility());
        tap(mirror);
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frm).getVisibility());
        // Once a frame is chosen, a tap on the mirror must still show the overlay, so the toggle
        // works with a frame as well as without one.
        tap(activity.findViewById(R.id.frm));
        assertEquals(Color.parseColor("#E53935"), overlayColor(activity.findViewById(R.id.frames)));
        tap(mirror);
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }

    /** Presses the shutter and waits for MainActivity; returns the composed capture. */
    static Bitmap capture(CameraActivity activity) throws InterruptedException {
        activity.findViewById(R.id.btn_stop).performClick();
        // Polls isFinishing every 20 ms for at most 200 rounds, about 4 seconds, because the
        // capture completes asynchronously.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The composed bitmap is read from the static capturedImage, which resetShared clears
        // after each test.
        return CameraActivity.capturedImage;
    }

    @Test
    public void captureTurnsMirrorsAndOpensMainActivity() throws Exception {
        // The sound setting is written before start, so it is already set when the activity is
        // created.
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putBoolean("switch_preference_sound", true).commit();
        CameraActivity activity = start();

        Bitmap image = capture(activity);

        // Tone type 97 must be the first tone played, which shows that the sound setting took
        // effect.
        assertEquals(97, ShadowToneGenerator.getPlayedTones().get(0).type());
        // the 640x480 still is turned to portrait; its white top-left corner ends bottom right
        assertEquals(480, image.getWidth());
        assertEquals(640, image.getHeight());
        // OR-ing 0x0F0F0F sets the low four bits of each channel, so a near-white pixel such as
        // 0xFFF2F5F8 still equals white, while any channel below 0xF0 fails.
        assertEquals(Color.WHITE, image.getPixel(430, 570) | 0x0F0F0F);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void captureCompositionFollowsFrameAndFlipSetting() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putBoolean("switch_preference_flip", true).commit();
        Bitmap unflipped = capture(start());
        assertEquals("flip on keeps the white corner bottom left", Color.WHITE, unflipped.getPixel(50, 570) | 0x0F0F0F);
        // & binds tighter than |: the mask clears each channel's low four bits and then sets
        // blue's, so 0xFF0203FA becomes 0xFF0000FF.
        assertEquals(Color.BLUE, unflipped.getPixel(240, 100) & 0xFFF0F0F0 | 0xF);

        // Frames are unlocked only after the first capture, so that capture had no frame to draw.
        unlockFrames(1);
        CameraActivity framed = start();
        // One click selects the first unlocked frame, and the framed capture must show that
        // frame's colour at (240, 1) near the top edge.
        framed.findViewById(R.id.frm).performClick();
        Bitmap withFrame = capture(framed);
        assertEquals("the frame is drawn over the capture", Color.parseColor("#E53935"), withFrame.getPixel(240, 1));
        assertEquals("with a frame the capture is mirrored whatever the setting", Color.WHITE,
                withFrame.getPixel(430, 570) | 0x0F0F0F);
    }

    @Test
    public void drawerItemsReachTheirScreens() {
        CameraActivity activity = start();
        NavigationView navigation = activity.findViewById(R.id.navigation_view);
        // items and expected are parallel arrays: the intent started for items[i] must match
        // expected[i].
        int[] items = {R.id.gallery, R.id.app_settings, R.id.rate, R.id.share, R.id.more, R.id.remove_ads};
        String[] expected = {DisplayImage.class.getName(), setting.class.getName(), "market://details?id=com.mw.hd.mobile.mirror.pro",
                Intent.ACTION_CHOOSER, "market://search?q=pub:Example Publisher", Billing.class.getName()};
        for (int i = 0; i < items.length; i++) {
            navigation.getMenu().performIdentifierAction(items[i], 0);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // An explicit intent is matched by its class name, a view intent by its data URI and a
            // chooser by its action.
            String got = intent.getComponent() != null ? intent.getComponent().getClassName()
                    : intent.getData() != null ? intent.getData().toString() : intent.getAction();
            assertEquals(expected[i], got);
        }
        // These two items are called directly so the test can check the request code, the reward
        // flag staying false and the language dialog showing, rather than a started intent.
        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.rewarded_ads));
        assertEquals(555, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertFalse(AppConfig.rewardRequested);
        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.app_language));
        assertTrue(activity.languageDialog.isShowing());
    }

    /** Runs the drawer's slide to its end; the host draws no frames to run it. */
    static void settle(DrawerLayout drawer) {
        // Twenty steps of 50 ms advance one second of time, and each step is followed by
        // computeScroll to move the drawer along.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    @Test
    public void backClosesDrawerElseShowsExitPopup() {
        CameraActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer counts as open only after settle has run its slide to the end.
        tap(activity.findViewById(R.id.drawer_image));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertNull("the Menu tap opens no screen", shadowOf(activity).getNextStartedActivity());

        // The first back press is taken by the open drawer, which is why no popup may exist before
        // the second press.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        activity.onBackPressed();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        content.findViewById(R.id.second).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        // The chooser wraps the real mail intent, so the address is read from its EXTRA_INTENT.
        assertEquals("mailto:abc@xyz.com", ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        content.findViewById(R.id.five).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.mw.hd.mobile.mirror.pro",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(R.drawable.starclicked, shadowOf(((ImageView) content.findViewById(R.id.five)).getDrawable()).getCreatedFromResId());
        content.findViewById(R.id.stay).performClick();
        assertFalse(popup.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        View exit = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.exit);
        // The exit button ends the process, so a SecurityManager that throws in checkExit turns
        // the exit into a catchable exception carrying the status.
        SecurityManager host = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // checkPermission is overridden to allow everything else, including putting back the
            // previous manager in finally.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            exit.performClick();
            org.junit.Assert.fail("exit leaves the process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restoring in finally means a failure here cannot leave the replacement manager
            // installed for later tests.
            System.setSecurityManager(host);
        }
        assertTrue(activity.isFinishing());
    }

    /**
     * On a new camera screen, opens the language dialog from the drawer and taps the row at
     * position; returns the names marked when the dialog opened.
     */
    static String pickLanguage(int position) {
        CameraActivity activity = start();
        tap(activity.findViewById(R.id.drawer_image));
        settle(activity.findViewById(R.id.drawer_layout));
        NavigationView navigation = activity.findViewById(R.id.navigation_view);
        java.util.ArrayList<View> entries = new java.util.ArrayList<>();
        // The language entry is found by its title text, so the tap lands on the drawer row a user
        // would touch.
        navigation.findViewsWithText(entries, navigation.getMenu().findItem(R.id.app_language).getTitle(),
                View.FIND_VIEWS_WITH_TEXT);
        tap(entries.get(0));
        RecyclerView list = activity.languageDialog.findViewById(R.id.recyclerview_view);
        StringBuilder marked = new StringBuilder();
        // Appending the names of selected rows yields nothing when no row is marked and a single
        // name when one is, which is what the callers compare.
        for (LanguageItem item : ((LanguageAdapter) list.getAdapter()).differ.getCurrentList()) {
            marked.append(item.selected ? item.getName() : "");
        }
        // The choice is saved, so the next call, on a new activity, sees it marked.
        tap(list.findViewHolderForAdapterPosition(position).itemView);
        return marked.toString();
    }

    @Test
    public void languageDialogMarksOnlyTheSavedLanguageAndChoiceAppliesLocale() {
        assertEquals("", pickLanguage(3)); // French
        assertEquals("French", pickLanguage(2)); // English
        assertEquals("English", pickLanguage(3)); // French again
        // A new activity started after French was picked must run with a French locale, so the
        // saved choice is applied when the activity starts.
        assertEquals("fr", start().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Picking System clears the saved language, so the next dialog marks no row.
        assertEquals("French", pickLanguage(1)); // System
        assertEquals("", pickLanguage(2));
    }

    @Test
    public void languageChoiceMatchesNamesAndFallsBackToSystem() {
        CameraActivity activity = start();
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.navigation_view))
                .getMenu().findItem(R.id.app_language));
        // Names are matched without regard to case, so JAPANESE selects Japanese.
        activity.onLanguageSelected(new LanguageItem("x", "JAPANESE"));
        assertEquals("ja", Locale.getDefault().getLanguage());

        // An unknown name saves an empty language and falls back to the system locale, which
        // resetShared sets to US.
        activity.onLanguageSelected(new LanguageItem("x", "Klingon"));
        assertEquals("", new LanguagePrefs(activity).getLanguage());
        assertEquals(Locale.US.getLanguage(), Locale.getDefault().getLanguage());

        // The first entry of AppConfig.languages, filled when the dialog opened, leads to Billing
        // rather than to a locale change.
        activity.onLanguageSelected(AppConfig.languages.get(0));
        assertEquals(Billing.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
