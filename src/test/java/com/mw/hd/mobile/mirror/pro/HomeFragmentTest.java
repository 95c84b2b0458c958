/*
 * Drives HomeFragment inside MainActivity's navigation host. It waits for the frames loaded from
 * MirrorDb, steps through them and picks one on the all-frames screen. It answers the camera
 * permission request the way the system would and checks that zoom, exposure and torch reach the
 * CameraX camera. It also checks the rate prompt on back, which PremiumHelper's rating
 * configuration decides. @Before drops the database instance and the dialog record, and @After
 * resets RATE_ON_EXIT and the stored rating values, because PremiumHelper is one shared instance.
 */
package com.mw.hd.mobile.mirror.pro;

import static com.example.junaid.mirrorapp.CameraActivityTest.pressBack;
import static com.example.junaid.mirrorapp.CameraActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.TorchState;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FrameAdapter;
import app.premium.Configuration;
import app.premium.PremiumHelper;
import app.premium.RateHelper;

import com.example.junaid.mirrorapp.setting;
import com.mw.hd.mobile.mirror.pro.data.db.MirrorDb;
import com.mw.hd.mobile.mirror.pro.models.Frame;
import com.mw.hd.mobile.mirror.pro.ui.home.HomeFragment;

import home.CaptureClickListener;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Set by start() and replaced on each launch, so helpers always act on the latest
     * MainActivity.
     */
    private MainActivity activity;
    /**
     * The last permission request already answered, kept so answerPermission can require each
     * answer to target a new request.
     */
    private ShadowActivity.PermissionsRequest answered;

    @Before
    public void freshState() {
        MirrorDb.instance = null; // each test has its own app files
        // Clears the latest-dialog record so getLatestAlertDialog is null unless this test shows a
        // dialog.
        ShadowAlertDialog.reset();
    }

    @After
    public void defaultConfig() {
        // Without this, a case in rateDecisionBranches that leaves RATE_ON_EXIT true would turn
        // back into a rate prompt in later tests.
        rateConfig().set(Configuration.RATE_ON_EXIT, false);
        PremiumHelper.Companion.getInstance().rating.preferences.values.clear();
    }

    private static Configuration rateConfig() {
        return PremiumHelper.Companion.getInstance().rating.configuration;
    }

    static void waitFor(BooleanSupplier done) {
        // Each round moves the main looper clock on 100 ms and sleeps 10 ms of real time so
        // background threads can progress. 200 rounds give at most about 20 s of looper time and 2
        // s of wall time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more after the loop, so success on the last round still
        // passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Starts version B with or without the camera permission and waits for the frames. */
    private HomeFragment start(boolean cameraGranted) {
        if (cameraGranted) {
            // Granted before the activity is built, so the fragment finds the permission held and
            // never asks.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home();
        // The camera is only awaited when granted, since without permission it is never bound.
        waitFor(() -> !home.frames.isEmpty() && (!cameraGranted || home.camera != null));
        return home;
    }

    private HomeFragment home() {
        // Looked up on each call because navigation and recreation replace the HomeFragment
        // instance.
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private int destination() {
        return androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private void answerPermission(boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Compared by identity: the fragment must have issued a fresh request, not left the
        // answered one in place.
        assertTrue(request != answered); // a new request
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        if (granted) {
            // Granting at application level before dispatch makes later permission checks agree
            // with the result the callback reports.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        answered = request;
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[] {granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // as the system answers: through the activity's private dispatcher
        ReflectionHelpers.callInstanceMethod(activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
        // Runs the result callback and whatever it posts, such as the explanation dialog or camera
        // start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Frame> framesInDatabase() throws Exception {
        MirrorDb db = MirrorDb.Companion.getInstance(RuntimeEnvironment.getApplication());
        // The DAO query runs on its own thread and the Future's get() blocks until the rows are
        // returned.
        return Executors.newSingleThreadExecutor().submit(() -> db.getFrameDao().getFrames()).get();
    }

    // frames: an empty table is seeded and the frames reach HomeFragment
    @Test
    public void framesLoadFromSeededDatabase() throws Exception {
        HomeFragment home = start(false);
        // Seeding puts three frames in the table, the first named frame_b_1. The fragment's list
        // must equal the stored rows in order.
        assertEquals(3, home.frames.size());
        assertEquals("frame_b_1", home.frames.get(0).frameName);
        assertEquals(home.frames, framesInDatabase());
    }

    @Test
    public void seedsAnEmptyTableOnlyOnce() throws Exception {
        start(false);
        // Recreation goes through the start-up path again, yet the table must still hold three
        // rows.
        activity.recreate();
        HomeFragment home = home();
        waitFor(() -> !home.frames.isEmpty());
        assertEquals(3, framesInDatabase().size());
    }

    // the frames button shows the next frame, loaded with Glide from its path
    @Test
    public void framesButtonShowsNextFrameWithGlide() {
        HomeFragment home = start(false);
        home.binding.homeBtnFrames.performClick();
        // The first press moves past position 0 to frames.get(1). The drawable arrives later from
        // Glide, so it is awaited.
        assertSame(home.frames.get(1), home.getViewModel().selectedFrame);
        waitFor(() -> home.binding.homeSwipeView.getDrawable() != null);
    }

    @Test
    public void framesStepAndWrapPastTheLast() {
        HomeFragment home = start(false);
        View button = home.binding.homeBtnFrames;
        button.performClick(); // index 1
        button.performClick(); // index 2
        // frameIndex reads one more than the shown position: 3 while frames.get(2) is shown.
        assertEquals(3, home.frameIndex);
        button.performClick(); // past the last: cleared
        assertNull(home.getViewModel().selectedFrame);
        assertNull(home.binding.homeSwipeView.getDrawable());
        // Once the frame is cleared, frameIndex falls back to 0, so the next press starts over at
        // position 0.
        assertEquals(0, home.frameIndex);
        button.performClick();
        assertSame(home.frames.get(0), home.getViewModel().selectedFrame);
    }

    // all frames: the list marks the current frame; picking one returns home showing it
    @Test
    public void allFramesScreenPicksAFrame() {
        HomeFragment home = start(false);
        home.binding.homeBtnFrames.performClick();
        home.binding.homeBtnAllFrames.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.framesFragment, destination());
        RecyclerView list = activity.findViewById(R.id.frames_recycler);
        // The list binds after navigation, so its three children are awaited.
        waitFor(() -> list.getChildCount() == 3);
        // One press of the frames button selected frames.get(1), whose id is 2, and the adapter
        // marks that frame as current.
        assertEquals(2, ((FrameAdapter) list.getAdapter()).frame.id);
        list.getChildAt(2).findViewById(R.id.rv_frame_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragment, destination());
        HomeFragment back = home();
        // The picked frame returns to a new HomeFragment whose binding may still be null, hence
        // the null check.
        waitFor(() -> back.binding != null && back.binding.homeSwipeView.getDrawable() != null);
        assertEquals(3, back.getViewModel().selectedFrame.id);
        // Picking id 3 sets frameIndex to 3, matching one past its position 2.
        assertEquals(3, back.frameIndex);
    }

    /** Opens the all-frames screen from home and goes back without picking a frame. */
    private HomeFragment visitAllFrames() {
        // tap and pressBack come from CameraActivityTest and act on the latest views and activity.
        tap(home().binding.homeBtnAllFrames);
        assertEquals(R.id.framesFragment, destination());
        pressBack(activity);
        assertEquals(R.id.homeFragment, destination());
        return home();
    }

    @Test
    public void returningHomeShowsTheFrameOnScreenNotAnEarlierPick() {
        HomeFragment home = start(false);
        tap(home.binding.homeBtnAllFrames);
        RecyclerView list = activity.findViewById(R.id.frames_recycler);
        waitFor(() -> list.getChildCount() == 3);
        // The pick navigates home. The frames button then moves on to the next frame, id 2.
        tap(list.getChildAt(0).findViewById(R.id.rv_frame_image)); // frame id 1
        tap(home().binding.homeBtnFrames); // frame id 2
        HomeFragment back = visitAllFrames();
        // Going to the list and back without picking must keep id 2, not restore the earlier list
        // pick of id 1.
        assertEquals(2, back.getViewModel().selectedFrame.id);
        assertEquals(2, back.frameIndex);
        waitFor(() -> back.binding.homeSwipeView.getDrawable() != null);
    }

    // permission: denial shows the explanation, accept asks again, a grant starts the camera
    @Test
    public void permissionDenialExplainsAndAGrantStartsTheCamera() throws Exception {
        HomeFragment home = start(false);
        answerPermission(false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The explanation dialog uses camera_title in its title view.
        assertEquals(activity.getString(R.string.camera_title),
                ((TextView) dialog.findViewById(R.id.permission_tv_title)).getText().toString());
        // Accept closes the dialog and asks again, which answerPermission checks as a new request.
        dialog.findViewById(R.id.permission_accept_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        answerPermission(true);
        waitFor(() -> home.camera != null);
        // The camera comes up with imageCapture bound and the front lens selected.
        assertTrue(home.cameraProvider.isBound(home.imageCapture));
        assertEquals(CameraSelector.LENS_FACING_FRONT, (int) home.camera.getCameraInfo().getLensFacing());
    }

    @Test
    public void permissionCancelClosesWithoutAskingAgainOnReturn() {
        start(false);
        answerPermission(false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel closes the explanation and the fragment stops asking.
        tap(dialog.findViewById(R.id.permission_cancel_btn));
        assertFalse(dialog.isShowing());
        visitAllFrames();
        // Leaving and returning home makes no new request and shows no new dialog, so the camera
        // stays unbound.
        assertSame("no new request", answered, shadowOf(activity).getLastRequestedPermission());
        assertSame("no new explanation", dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(dialog.isShowing());
        assertNull(home().camera);
    }

    @Test
    public void heldPermissionStartsTheCameraWithoutAsking() {
        HomeFragment home = start(true);
        // A null last request means no permission request was ever made.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNotNull(home.camera);
    }

    // zoom and brightness reach the camera control; the flash button toggles the torch
    @Test
    public void zoomBrightnessAndFlashReachTheCamera() {
        HomeFragment home = start(true);
        home.binding.homeSeekBarZoom.setProgress(50);
        home.binding.homeSeekBarBrightness.setProgress(4);
        home.binding.homeBtnFlashLight.performClick();
        // Torch changes arrive asynchronously through the camera's LiveData, so the state is
        // polled.
        waitFor(() -> Integer.valueOf(TorchState.ON).equals(home.camera.getCameraInfo().getTorchState().getValue()));
        // Zoom progress 50 is read back as linear zoom 0.5, and brightness progress 4 as exposure
        // index 4.
        assertEquals(0.5f, home.camera.getCameraInfo().getZoomState().getValue().getLinearZoom(), 0.001f);
        assertEquals(4, home.camera.getCameraInfo().getExposureState().getExposureCompensationIndex());
        home.binding.homeBtnFlashLight.performClick();
        waitFor(() -> Integer.valueOf(TorchState.OFF).equals(home.camera.getCameraInfo().getTorchState().getValue()));
    }

    // side menu opens version A's settings; the sound switch is version A's key
    @Test
    public void sideMenuOpensSettingsAndSoundSettingIsShared() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("switch_preference_sound", true).commit();
        HomeFragment home = start(false);
        home.binding.homeBtnSideMenu.performClick();
        assertEquals(setting.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The listener on the capture button is read from its shadow to see the sound setting it
        // picked up.
        assertTrue(((CaptureClickListener) shadowOf(home.binding.homeBtnCaptureImage).getOnClickListener()).soundEnabled);
    }

    // back on home: by default the activity finishes
    @Test
    public void backFinishesByDefault() {
        start(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // With RATE_ON_EXIT false, back finishes at once and no rate dialog appears.
        assertTrue(activity.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateDecisionBranches() {
        // With the flag on, ALL prompts even with no stored intent and NONE never does.
        // VALIDATE_INTENT prompts only when "positive" is stored, and with the flag off nothing
        // prompts.
        Object[][] cases = { // flag, mode, stored rate intent, rate prompt expected
            {false, RateHelper.RateMode.ALL, "positive", false},
            {true, RateHelper.RateMode.ALL, "", true},
            {true, RateHelper.RateMode.NONE, "positive", false},
            {true, RateHelper.RateMode.VALIDATE_INTENT, "", false},
            {true, RateHelper.RateMode.VALIDATE_INTENT, "positive", true},
        };
        for (Object[] c : cases) {
            // Cleared per case so the dialog check sees only this case's back press.
            ShadowAlertDialog.reset();
            rateConfig().set(Configuration.RATE_ON_EXIT, (Boolean) c[0]);
            rateConfig().set(Configuration.RATE_MODE, (RateHelper.RateMode) c[1]);
            PremiumHelper.Companion.getInstance().rating.preferences.values.put("rate_intent", c[2]);
            // Each case launches a new activity so the back press reads the configuration just
            // set.
            start(false);
            activity.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle(); // the rate dialog is a DialogFragment
            boolean prompt = (Boolean) c[3];
            // The name labels a failing case, and prompting and finishing must always be opposite.
            String name = c[0] + "/" + c[1] + "/" + c[2];
            assertEquals(name, !prompt, activity.isFinishing());
            assertEquals(name, prompt, ShadowAlertDialog.getLatestAlertDialog() != null);
        }
    }
}
