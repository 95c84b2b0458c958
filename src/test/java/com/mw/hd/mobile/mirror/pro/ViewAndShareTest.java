/*
 * Follows a picture from capture through the view-image screen to the share screen within
 * MainActivity's navigation graph. The capture is checked pixel by pixel for turn, mirroring and
 * frame overlay. Save, share, delete, home, the rate dialog and the relaunch offer are then driven
 * by clicks. Share launches are read back as ACTION_CHOOSER intents wrapping ACTION_SEND. Tests
 * needing older platform behavior lower Build.VERSION.SDK_INT by reflection, and @After sets it to
 * 35 again and clears rating state on the shared PremiumHelper.
 */
package com.mw.hd.mobile.mirror.pro;

import static com.mw.hd.mobile.mirror.pro.HomeFragmentTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import app.premium.Configuration;
import app.premium.PremiumHelper;
import app.premium.RateHelper;
import app.rating.RateBarDialogFragment;
import app.ui.listeners.PopupMenuClickListener;
import app.ui.listeners.ShareImageOrCloseClickListener;
import app.ui.listeners.ShareImageOrDismissClickListener;
import app.ui.listeners.ShareImageUriClickListener;
import app.ui.listeners.ShareImageUriRetryClickListener;

import com.mw.hd.mobile.mirror.pro.data.db.MirrorDb;
import com.telriro.premiumhelper.ui.relaunch.RelaunchPremiumActivity;
import com.mw.hd.mobile.mirror.pro.ui.home.HomeFragment;
import com.mw.hd.mobile.mirror.pro.ui.shareImage.ShareImageFragment;
import com.mw.hd.mobile.mirror.pro.ui.viewImage.ViewImageFragment;

import host.ShadowFrontCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

import kotlin.UninitializedPropertyAccessException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class ViewAndShareTest {
    /**
     * Each of these five controls must open the share sheet with the same image Uri.
     */
    private static final int[] SHARE_BUTTONS = {R.id.share_btn_share, R.id.share_btn_send, R.id.share_btn_post,
        R.id.share_btn_again, R.id.share_btn_more};
    private MainActivity activity;

    @Before
    public void freshState() {
        // Dropping the database instance lets each test's app files get their own database.
        MirrorDb.instance = null;
        ShadowAlertDialog.reset();
    }

    @After
    public void restore() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        PremiumHelper.Companion.getInstance().rating.configuration.set(Configuration.RATE_ON_EXIT, false);
        PremiumHelper.Companion.getInstance().rating.preferences.values.clear();
    }

    private HomeFragment start(boolean camera) {
        if (camera) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) current();
        // The camera is awaited only when granted, as in HomeFragmentTest.
        waitFor(() -> !home.frames.isEmpty() && (!camera || home.camera != null));
        return home;
    }

    /**
     * Returns Object because the primary fragment may be HomeFragment, ViewImageFragment or
     * ShareImageFragment; callers cast to the one they expect.
     */
    private Object current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    private Object go(int action, Bundle args) {
        // Takes either an action or a destination id. Args may be null, as when the view-image
        // screen is opened without an image path.
        nav().navigate(action, args);
        // Idling commits the fragment transaction so current() returns the new screen.
        shadowOf(Looper.getMainLooper()).idle();
        return current();
    }

    /** Home, then the view-image screen showing a 64x48 still (no EXIF, no frame). */
    private ViewImageFragment view() throws Exception {
        start(false);
        File file = new File(activity.getCacheDir(), "still.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The encoded 64 by 48 still from ShadowFrontCamera is written to the cache file that
            // the imagePath argument points at.
            out.write(ShadowFrontCamera.still(64, 48));
        }
        Bundle args = new Bundle();
        args.putString("imagePath", file.getPath());
        ViewImageFragment view = (ViewImageFragment) go(R.id.action_nav_home_to_viewImageFragment, args);
        // The image is decoded off the click path, so its drawable is awaited.
        waitFor(() -> view.binding.imageView.getDrawable() != null);
        return view;
    }

    private ShareImageFragment saved() throws Exception {
        view().binding.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the interstitial request
        // Save must have navigated to the share screen before the fragment is cast.
        assertEquals(R.id.shareImageFragment, nav().getCurrentDestination().getId());
        return (ShareImageFragment) current();
    }

    private ShareImageFragment share(String uri) {
        Bundle args = new Bundle();
        if (uri != null) {
            args.putString("IMAGE_URI_PARAM", uri);
        }
        start(false);
        shadowOf(activity).clearNextStartedActivities(); // the camera permission request
        return (ShareImageFragment) go(R.id.shareImageFragment, args);
    }

    /** The image Uri of the share sheet started last, null when none was started. */
    private Uri sharedUri() {
        // getNextStartedActivity removes the entry it returns, so each call sees only launches
        // since the last one. That is why share buttons can be checked one at a time.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        if (chooser == null) {
            return null;
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    private Bitmap decode(Uri uri) throws Exception {
        // Reads through the content resolver, so content and media Uris decode the same way.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private AlertDialog confirmDelete(ShareImageFragment share) {
        share.requireView().findViewById(R.id.share_btn_delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The delete confirmation reuses the permission dialog layout, carrying delete_description
        // in its description view.
        assertEquals(activity.getString(R.string.delete_description),
                ((TextView) dialog.findViewById(R.id.permission_tv_description)).getText().toString());
        return dialog;
    }

    private static void assertColor(int expected, int actual) {
        for (int shift = 0; shift < 24; shift += 8) {
            // Shifts 0, 8 and 16 compare blue, green and red and skip alpha, each within 12 to
            // absorb JPEG loss. For Color.BLUE, 0xFF0000FF, the expected bytes are 0xFF, 0 and 0.
            assertEquals(Integer.toHexString(actual), (expected >> shift) & 0xFF, (actual >> shift) & 0xFF, 12);
        }
    }

    private void setSdk(int sdk) {
        // Changes a static field for the whole process, so restore() must set it back.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    // capture: the host's still, upright by its EXIF turn, mirrored, with the frame drawn over it
    @Test
    public void captureOpensTheViewImageScreen() {
        HomeFragment home = start(true);
        home.binding.homeBtnFrames.performClick();
        waitFor(() -> home.binding.homeSwipeView.getDrawable() != null);
        home.binding.homeBtnCaptureImage.performClick();
        // The button is disabled while the capture is in progress.
        assertFalse(home.binding.homeBtnCaptureImage.isEnabled());
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.viewImageFragment);
        // When back on home, the button is enabled again, or its view is already gone.
        assertTrue(home.binding == null || home.binding.homeBtnCaptureImage.isEnabled());
        ViewImageFragment view = (ViewImageFragment) current();
        waitFor(() -> view.binding.imageView.getDrawable() != null);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(view.getArguments().getString("imagePath"), bounds);
        assertEquals(640, bounds.outWidth); // the capture's resolution, in sensor orientation
        Bitmap shown = view.currentBitmap;
        // 640 wide on file but shown 480 wide by 640 high: the still was turned a quarter to
        // upright.
        assertEquals(480, shown.getWidth());
        assertEquals(640, shown.getHeight());
        int corner = shown.getPixel(430, 570); // white corner: turned to bottom left, mirrored (under the frame's tint)
        assertTrue(Integer.toHexString(corner), Color.red(corner) > 200 && Color.blue(corner) > 200);
        assertColor(Color.BLUE, shown.getPixel(240, 100));
        Bitmap frame = home.getViewModel().frameBitmap;
        // At x 240, half of 480, the top row takes the frame's pixel, and the frame is opaque
        // there, so the frame is drawn over the photo.
        assertEquals(frame.getPixel(frame.getWidth() / 2, 1), shown.getPixel(240, 1));
        assertEquals(0xFF, Color.alpha(frame.getPixel(frame.getWidth() / 2, 1)));
    }

    @Test
    public void flipSettingKeepsTheImageUnmirrored() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("switch_preference_flip", true).commit();
        Bitmap shown = view().currentBitmap;
        // These pixels of the 64 by 48 still keep their original colors at the same positions,
        // which shows it was not mirrored.
        assertColor(Color.WHITE, shown.getPixel(2, 2));
        assertColor(Color.RED, shown.getPixel(20, 40));
    }

    // back and retake return home; share sends the shown image
    @Test
    public void backAndRetakeReturnHome() throws Exception {
        // Back returns home. The same still is opened again to check that retake also goes home.
        view().binding.btnBack.performClick();
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());
        Bundle args = new Bundle();
        args.putString("imagePath", new File(activity.getCacheDir(), "still.jpg").getPath());
        ((ViewImageFragment) go(R.id.action_nav_home_to_viewImageFragment, args)).binding.btnRetake.performClick();
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void shareSendsTheShownImage() throws Exception {
        view().binding.btnShare.performClick();
        Uri uri = sharedUri();
        // The share goes out as a content Uri, and decoding it gives the still's 64 width.
        assertEquals("content", uri.getScheme());
        assertEquals(64, decode(uri).getWidth());
    }

    // save: into the media store, then the share screen with the saved image
    @Test
    public void saveWritesTheJpegAndOpensTheShareScreen() throws Exception {
        ShareImageFragment share = saved();
        // navigateHome is set after a save, and the Uri is in the media store ("media" authority)
        // with the still's 48 height.
        assertTrue(share.navigateHome);
        Uri uri = Uri.parse(share.imageUri);
        assertEquals("media", uri.getAuthority());
        assertEquals(48, decode(uri).getHeight());
    }

    @Test
    public void saveBelowAndroid10ExplainsThePermissionFirst() throws Exception {
        // At 28, saving must first explain and then request WRITE_EXTERNAL_STORAGE.
        setSdk(28);
        // held, so that no camera request is pending: one permission request at a time
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        view().binding.btnSave.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.write_title),
                ((TextView) dialog.findViewById(R.id.permission_tv_title)).getText().toString());
        dialog.findViewById(R.id.permission_accept_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {PackageManager.PERMISSION_GRANTED});
        // The grant is delivered through the activity's private dispatcher, as in
        // HomeFragmentTest.answerPermission.
        ReflectionHelpers.callInstanceMethod(activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
        shadowOf(Looper.getMainLooper()).idle();
        ShareImageFragment share = (ShareImageFragment) current();
        // Here the saved Uri is a file path, so the file and its parent folder can be read
        // directly.
        File file = new File(Uri.parse(share.imageUri).getPath());
        assertEquals("Mirror Pro 22", file.getParentFile().getName());
        assertEquals(64, BitmapFactory.decodeFile(file.getPath()).getWidth());
    }

    @Test
    public void saveWithoutAnImageShowsTheFailureToast() {
        start(false);
        // With null args there is no imagePath to save.
        ViewImageFragment view = (ViewImageFragment) go(R.id.action_nav_home_to_viewImageFragment, null);
        view.binding.btnSave.performClick();
        // The failure toast appears and the screen stays on view-image.
        assertEquals(activity.getString(R.string.image_not_saved), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.viewImageFragment, nav().getCurrentDestination().getId());
    }

    // the share screen: each share control, delete, home
    @Test
    public void shareControlsOpenTheShareSheet() {
        String uri = "content://media/external/images/media/7";
        ShareImageFragment share = share(uri);
        for (int id : SHARE_BUTTONS) {
            share.requireView().findViewById(id).performClick();
            // Each control sends the Uri passed in unchanged.
            assertEquals(uri, sharedUri().toString());
        }
    }

    @Test
    public void noneOrUnsetImageUriSharesNothing() {
        ShareImageFragment share = share(null);
        // Without the argument, imageUri becomes "none" and no control starts a share.
        assertEquals("none", share.imageUri);
        for (int id : SHARE_BUTTONS) {
            share.requireView().findViewById(id).performClick();
            assertNull(sharedUri());
        }
        // A new fragment never attached has no imageUri set, so every listener reading it throws
        // Kotlin's lateinit error.
        ShareImageFragment unset = new ShareImageFragment();
        View.OnClickListener[] listeners = {new ShareImageUriClickListener(unset), new ShareImageUriRetryClickListener(unset),
            new ShareImageOrCloseClickListener(0, unset), new ShareImageOrDismissClickListener(0, unset),
            new PopupMenuClickListener(unset, 0)};
        for (View.OnClickListener listener : listeners) {
            try {
                listener.onClick(null);
                fail();
            } catch (UninitializedPropertyAccessException expected) {
                assertEquals("lateinit property imageUri has not been initialized", expected.getMessage());
            }
        }
    }

    @Test
    public void deleteAfterConfirmationRemovesTheSavedImage() throws Exception {
        ShareImageFragment share = saved();
        Uri uri = Uri.parse(share.imageUri);
        AlertDialog dialog = confirmDelete(share);
        // Cancel closes the dialog and leaves the image readable.
        dialog.findViewById(R.id.permission_cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(decode(uri));
        confirmDelete(share).findViewById(R.id.permission_accept_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting the saved image returns to the view-image screen, and the Uri no longer opens.
        assertEquals(R.id.viewImageFragment, nav().getCurrentDestination().getId());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            fail();
        } catch (java.io.FileNotFoundException expected) {
        }
        // an image the media store does not know
        confirmDelete(share("content://media/external/images/media/99")).findViewById(R.id.permission_accept_btn).performClick();
        assertEquals("Deletion Error", ShadowToast.getTextOfLatestToast());
        // The failed delete shows a toast and stays on the share screen.
        assertEquals(R.id.shareImageFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void deleteBelowAndroid10RemovesTheFile() throws Exception {
        // At 28, a file Uri is deleted from disk directly, and the app then goes home.
        setSdk(28);
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "saved.jpg");
        file.createNewFile();
        ShareImageFragment share = share(Uri.fromFile(file).toString());
        confirmDelete(share).findViewById(R.id.permission_accept_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void homeButtonReturnsToAFreshHome() throws Exception {
        saved().requireView().findViewById(R.id.share_btn_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());
        // No previous entry means home is the only screen left on the back stack.
        assertNull(nav().getPreviousBackStackEntry());
    }

    // the rate dialog on leaving home: rate, not really, later
    @Test
    public void rateDialogButtons() {
        // Both are set before start so the first back press shows the rate dialog.
        PremiumHelper.Companion.getInstance().rating.configuration.set(Configuration.RATE_ON_EXIT, true);
        PremiumHelper.Companion.getInstance().rating.configuration.set(Configuration.RATE_MODE, RateHelper.RateMode.ALL);
        start(false);
        int[] buttons = {R.id.rate_dialog_positive_button, R.id.rate_dialog_negative_button, R.id.rate_dialog_close_button};
        // Positive stores "positive"; the negative and close buttons both store "negative".
        String[] intent = {"positive", "negative", "negative"};
        for (int i = 0; i < 3; i++) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            RateBarDialogFragment rate = (RateBarDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RATE_DIALOG");
            rate.requireDialog().findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i == 0, rate.ratedPositive);
            assertEquals(intent[i], PremiumHelper.Companion.getInstance().rating.preferences.values.get("rate_intent"));
            // Each button removes the dialog and keeps the activity open, so the next back press
            // can show it again.
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("RATE_DIALOG"));
            assertFalse(activity.isFinishing());
        }
    }

    // the relaunch offer: buying goes through billing, which answers unpaid; close finishes
    @Test
    public void relaunchOfferBuyStaysUnpaidAndCloseFinishes() {
        RelaunchPremiumActivity offer = Robolectric.buildActivity(RelaunchPremiumActivity.class).setup().get();
        // The offer shown is the one named by OFFER_SKU.
        assertEquals(RelaunchPremiumActivity.OFFER_SKU, offer.offer.id);
        offer.findViewById(R.id.relaunch_premium_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Buying stays on the screen because billing reports the purchase unpaid, and only close
        // finishes it.
        assertFalse(offer.isFinishing());
        offer.buttonClose.performClick();
        assertTrue(offer.isFinishing());
    }
}
