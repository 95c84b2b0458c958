/*
 * Runs a front-camera mirror screen. It shows the camera in a preview, lets the user cycle overlay
 * frames, adjust exposure and zoom, toggle a preview overlay and take a picture, and offers
 * gallery, frames, settings, language and store pages from a navigation drawer, with banner and
 * interstitial ads unless AppConfig.adsRemoved is set. A shutter press goes through
 * camera.takePicture into pictureCallback, which decodes the JPEG bytes on a new thread and hands
 * the bitmap to processCapturedImage; that draws the current frame over it, rotates and mirrors
 * the result, parks it in the static capturedImage and starts MainActivity. The frame list is
 * rebuilt by loadFrames from AppConfig defaults plus database rows, and frameIndex, frameBitmap
 * and frameImage carry the current frame between the frame button, toggleOverlay, onActivityResult
 * and the capture path. The camera is released in onPause and onDestroy and reopened in onResume,
 * which hands it to the cameraPreview built in onCreate.
 */
package com.example.junaid.mirrorapp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.mw.hd.mobile.mirror.pro.R;

import java.util.ArrayList;

import app.adapters.LanguageAdapter;
import items.LanguageItem;
import listeners.LanguageListener;

public class CameraActivity extends BaseActivity implements CameraPreview.Listener ,NavigationView.OnNavigationItemSelectedListener, OverlayListener,View.OnClickListener, LanguageListener
{
    /**
     * Holds the finished capture for MainActivity: processCapturedImage stores it here right
     * before starting that activity, so the bitmap travels through this static field rather than
     * through the Intent.
     */
    static Bitmap capturedImage;
    LinearLayout topBannerContainer,bannerContainer;
    /**
     * Interstitial used only by the frame button's every-third-frame path through reloadFrameAd;
     * interstitialAd below gates the gallery and frames screens instead.
     */
    com.google.android.gms.ads.InterstitialAd frameInterstitialAd;
    LanguagePrefs languagePrefs;
    private RelativeLayout mainLayout;
    private ImageButton stopButton, changeButton, frameButton;
    private FrameLayout previewContainer;
    /**
     * Null while released (after onPause, or when openCamera failed); onResume reopens the camera
     * only when this is null.
     */
    private Camera camera;
    private CameraPreview cameraPreview;
    private AdView exitAdView;
    private ImageView drawerButton;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private SeekBar exposureBar;
    private SeekBar zoomBar;
    Dialog languageDialog =null;
    private ImageView previewOverlay;
    private ImageView frameImage;
    /**
     * Frame drawn over the next capture by processCapturedImage; null means the capture is saved
     * with no frame.
     */
    private Bitmap frameBitmap;
    /**
     * Position in frameResourceIds of the next frame the frame button will show; it wraps to 0
     * through one click that clears the frame instead of showing one.
     */
    private int frameIndex=0;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private String publisherName ="Example Publisher";
    /**
     * Row counter used by loadFrames to pair each database row with the AppConfig.databaseFrameIds
     * entry at the same position.
     */
    private int cursorIndex=0;
    /**
     * Default frame resources first, then the database frames whose row flag is 1, in row order;
     * rebuilt by each loadFrames call.
     */
    private ArrayList<Integer> frameResourceIds;
    private FrameDatabase frameDatabase;
    /**
     * 0 while the preview overlay is hidden, 1 while toggleOverlay shows it.
     */
    int overlayShown=0;
    /**
     * Starts true to match the preview built in onCreate with false; the change button flips it
     * each time it rebuilds the preview.
     */
    boolean flashOff=true;
    private Button stayButton, exitButton;
    private boolean drawerOpen=false;
    /**
     * Shutter tone generator, kept so the next shot and onDestroy can release it.
     */
    private ToneGenerator toneG;
    LanguageAdapter languageAdapter;
    /**
     * Canvas target in processCapturedImage, later replaced by its rotated and mirrored copies.
     */
    Bitmap outputBitmap;
    private ImageView gifView;


    /**
     * Opens camera CAMERA_FACING_FRONT and turns its display by 90 degrees for a portrait preview.
     * Any failure is printed and shown as a toast, and null is returned, so every caller has to
     * cope with a null camera.
     */
    private Camera openCamera()
    {
        Camera cam=null;

        try
        {
            cam= Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            cam.setDisplayOrientation(90);

        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(this,""+e.toString(),Toast.LENGTH_SHORT).show();
        }


        return cam;
    }

    /**
     * Builds interstitialAd and starts its load; openGallery and openFrames test isLoaded() later.
     * With ads removed the field stays null, which those methods never reach because they test
     * adsRemoved first.
     */
    private void loadInterstitialAd() {
        if (!AppConfig.adsRemoved) {
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);

        }
    }

    /**
     * With ads removed the gallery opens at once. Otherwise nothing happens while interstitialAd
     * is null. When isLoaded() is true, show() is called and the gallery opens only from the
     * listener's onAdClosed() callback. The early return keeps it from opening twice.
     */
    private void openGallery()
    {
        Intent intent = null;
        if (AppConfig.adsRemoved)
        {
            intent = new Intent(CameraActivity.this, DisplayImage.class);

        }
        else
        {
            if(interstitialAd==null)
            {
                return;
            }
            else
            {
                if (interstitialAd.isLoaded())
                {
                    interstitialAd.show();

                    interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(CameraActivity.this, DisplayImage.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            CameraActivity.this.startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                        }

                        @Override
                        public void onAdLeftApplication() {
                            super.onAdLeftApplication();
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                        }
                    });
                    return;

                }
                else
                {
                    intent = new Intent(CameraActivity.this,DisplayImage.class);
                }
            }

        }

        // Reached only when no ad is shown: ads are removed, or the interstitial has not finished
        // loading.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Opens FramesActivity behind the same ad gate as openGallery: at once when ads are removed or
     * the interstitial is not loaded yet, from onAdClosed() after show() when it is loaded, and
     * not at all while interstitialAd is null. The return after setAdListener stops an immediate
     * second start.
     */
    private void openFrames()
    {
        Intent intent=null;
        if(AppConfig.adsRemoved) {
            intent = new Intent(CameraActivity.this, FramesActivity.class);
        }
        else {
            if(interstitialAd==null)
            {
                return ;
            }
            else
            {
                if (interstitialAd.isLoaded())
                {
                    interstitialAd.show();

                    interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(CameraActivity.this, FramesActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            CameraActivity.this.startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                        }

                        @Override
                        public void onAdLeftApplication() {
                            super.onAdLeftApplication();
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                        }
                    });
                    return;

                }
                else
                {
                    intent = new Intent(CameraActivity.this, FramesActivity.class);
                }
            }

        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * CLEAR_TOP makes an existing settings screen in the task come forward by closing the
     * activities above it rather than stacking a new one.
     */
    private void openSettings()
    {
        Intent intent = new Intent(CameraActivity.this, setting.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Rebuilds frameResourceIds: every AppConfig.defaultFrameIds entry first, then, for each
     * database row whose column 2 holds 1, the AppConfig.databaseFrameIds entry at that row's
     * position. For example, 3 defaults and rows flagged 1,0,1,0 give a 5-entry list ending with
     * databaseFrameIds[0] and databaseFrameIds[2]. The list must already exist, since clear() runs
     * before it is replaced.
     */
    private void loadFrames() {
        frameResourceIds.clear();
        frameResourceIds = new ArrayList<Integer>();
        for(int i=0;i< AppConfig.defaultFrameIds.length;i++)
        {
            frameResourceIds.add(AppConfig.defaultFrameIds[i]);
        }
        cursorIndex=0;
        Cursor cursor=frameDatabase.getFrames();
        try
        {
            // moveToNext() here only tests for a first row; moveToFirst() puts the cursor back on
            // it so the do-while reads every row, and an empty cursor skips the loop entirely.
            if (cursor.moveToNext())
            {
                cursor.moveToFirst();

                do{

                    int locked=cursor.getInt(2);
                    if(locked==1)
                    {
                        frameResourceIds.add(AppConfig.databaseFrameIds[cursorIndex]);
                    }

                    // cursorIndex advances for every row, flagged or not, so row N maps to
                    // databaseFrameIds[N]; a flagged row beyond that array's length throws into
                    // the catch.
                    cursorIndex++;
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception e)
        {
            // After a failure the list keeps the defaults plus whatever rows were added before the
            // exception.
            e.printStackTrace();
            Toast.makeText(this,""+e.toString(),Toast.LENGTH_SHORT).show();
            cursor.close();
        }
    }

    /**
     * Inflates the screen, sets up ads unless removed, loads frames, opens the camera into a new
     * CameraPreview and wires every control. Everything runs inside one try, so an exception stops
     * the wiring of all later controls and only shows a toast.
     */
    @Override
    @SuppressLint("CutPasteId")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_camera);
            languagePrefs =new LanguagePrefs(this);


            // Must exist before loadFrames, whose first step clears this list.
            frameResourceIds=new ArrayList<>();
            topBannerContainer = (LinearLayout)findViewById(R.id.banner_container_top);
            if (AppConfig.adsRemoved)
            {
                topBannerContainer.setVisibility(View.GONE);
            }
            else
            {
                // The frame interstitial starts loading here so the first reloadFrameAd, after the
                // third frame is shown, may find it ready.
                frameInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
                frameInterstitialAd.setAdUnitId(getApplicationContext().getString(R.string.interstitial_ad_id));
                com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                frameInterstitialAd.loadAd(adRequest);

                loadTopBannerAd(topBannerContainer);
                loadInterstitialAd();
                AdsSetup.setup(CameraActivity.this);
            }
            // The database has to be open before loadFrames reads its rows.
            frameDatabase =new FrameDatabase(this);
            loadFrames();

            changeButton = (ImageButton) findViewById(R.id.btn_change);

            stopButton = (ImageButton) findViewById(R.id.btn_stop);

            previewContainer = (FrameLayout) findViewById(R.id.camera_preview);

            exposureBar=(SeekBar)findViewById(R.id.seekBar2);

            zoomBar=(SeekBar)findViewById(R.id.seekBar);

            mainLayout=(RelativeLayout)findViewById(R.id.mR);

            frameButton=(ImageButton)findViewById(R.id.frm);

            frameImage=(ImageView) findViewById(R.id.frames);

            previewOverlay=(ImageView) findViewById(R.id.imageView);

            drawerButton=(ImageView)findViewById(R.id.drawer_image);

            drawerLayout=(DrawerLayout) findViewById(R.id.drawer_layout);

            navigationView=(NavigationView)findViewById(R.id.navigation_view);

            updateRemoveAdsMenu(AppConfig.adsRemoved);

            gifView=findViewById(R.id.gif);

            try
            {
                // A Glide failure is only printed; the gif view still opens the frames screen on
                // tap.
                com.bumptech.glide.Glide.with(CameraActivity.this).load(R.drawable.gif_ad).into(gifView);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            gifView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openFrames();
                }
            });


            applyBrightness();

            try {
                camera = openCamera();
            } catch (Exception e)
            {
                e.printStackTrace();

            }
            // The preview is built even when openCamera returned null; onResume later passes a
            // reopened camera to it through setCamera. This first preview gets no listener, as
            // only the previews built by the change button call setListener.
            cameraPreview = new CameraPreview(CameraActivity.this, camera, false, "");
            previewContainer.addView(cameraPreview);

            // Tapping the frame image toggles the overlay, the same path as the OverlayListener
            // callback.
            frameImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.v("this",".MyFrame");
                    onOverlayToggle();
                }
            });

            frameButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        Log.i("COUNT",String.valueOf(frameIndex));
                        // With frames available, clicks step through frameResourceIds. With 5
                        // frames, clicks one to five show indices 0 to 4, the third click leaves
                        // frameIndex at 3 and calls reloadFrameAd, the sixth finds frameIndex 5,
                        // resets it to 0 and clears the frame, and the seventh shows index 0
                        // again.
                        if (frameResourceIds.size()>0)
                        {
                            frameImage.setVisibility(View.VISIBLE);

                            if ((frameIndex >= 0) && (frameIndex < frameResourceIds.size()))
                            {

                                Log.i("COUNT",String.valueOf(frameIndex));
                                showFrame(frameIndex);
                                frameIndex = frameIndex + 1;
                                if(frameIndex %3==0)
                                {

                                    reloadFrameAd();

                                }
                            }
                            else if (frameIndex >= frameResourceIds.size())
                            {
                                frameIndex = 0;
                                // Decoding resource id 0 yields no bitmap, so frameBitmap becomes
                                // null and the next capture is saved without a frame.
                                frameBitmap = BitmapFactory.decodeResource(getResources(), 0, null);
                                frameImage.setImageBitmap(null);


                            }
                        }
                        else
                        {
                            // With no frames at all the user is offered the frames screen;
                            // rewardRequested set to true tells onActivityResult to show the frame
                            // reported back under request code 555.
                            androidx.appcompat.app.AlertDialog.Builder builder= new androidx.appcompat.app.AlertDialog.Builder(CameraActivity.this);
                            builder.setTitle("Unlock Frames");
                            builder.setMessage("Currently no frames are unlocked. You can unlock frames by watching a video.");
                            builder.setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1)
                                {

                                    AppConfig.rewardRequested = true;
                                    Intent intent = new Intent(CameraActivity.this, FramesActivity.class);
                                    startActivityForResult(intent, 555);

                                }
                            });

                            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {

                                }
                            });

                            builder.show();

                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }
            });

            changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        // Both branches release the camera before reopening it, since Camera.open
                        // fails while the same camera is still held, then swap in a new
                        // CameraPreview built with the other flag and string and register this
                        // activity as its listener.
                        if (flashOff) {
                            // turn flash on

                            if (camera != null) {
                                camera.stopPreview();
                                camera.release();
                                camera = openCamera();
                                camera.startPreview();
                                previewContainer.removeAllViews();

                                cameraPreview = new CameraPreview(CameraActivity.this, camera, true, "lighton");

                                cameraPreview.setListener(CameraActivity.this);

                                previewContainer.addView(cameraPreview);


                                flashOff = false;
                                changeButton.setImageResource(R.drawable.static_button_light_on);
                            }

                        } else {
                            // turn flash off
                            if (camera != null) {
                                camera.stopPreview();
                                camera.release();
                                camera = openCamera();
                                camera.startPreview();
                                previewContainer.removeAllViews();
                                cameraPreview = new CameraPreview(CameraActivity.this, camera, false, "lightoff");
                                cameraPreview.setListener(CameraActivity.this);
                                previewContainer.addView(cameraPreview);
                                flashOff = true;
                                changeButton.setImageResource(R.drawable.static_button_light_off);
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();;
                    }
                }
            });


            stopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        // The sound preference picks between a tone at volume 100 for 150 ms and a
                        // volume-0 tone of duration 0; either way a generator is created, so the
                        // release above always has one to free on the next shot.
                        boolean checkSwitch = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("switch_preference_sound", false);

                        // The last shutter's generator is released before a new one is made.
                        if (toneG != null) toneG.release();
                        if (checkSwitch)
                        {
                            toneG = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
                            toneG.startTone(97, 150);
                        } else
                        {

                            toneG = new ToneGenerator(AudioManager.STREAM_MUSIC, 0);
                            toneG.startTone(ToneGenerator.TONE_DTMF_0, 0);
                        }
                        // The third argument is the JPEG callback, so pictureCallback receives
                        // compressed bytes. A null camera or a failed capture start throws a
                        // RuntimeException, which is only logged.
                        camera.takePicture(null, null, pictureCallback);
                    }
                    catch(RuntimeException e)
                    {
                        Log.e("CameraActivity", "takePicture failed", e);
                    }


                }
            });


            //drawer

            drawerButton.setOnClickListener(this);
            drawerButton.setClickable(true);
            navigationView.setNavigationItemSelectedListener(this);


            exposureBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    try {
                        // Parameters are re-read on every change. The bar's maximum is set from
                        // getMaxExposureCompensation() inside this callback, so it only takes
                        // effect after the first move, and since the bar starts at 0 only
                        // non-negative compensation is reached; with a maximum of 12, progress
                        // 0..12 maps straight to compensation 0..12.
                        Camera.Parameters parameters = camera.getParameters();
                        if (parameters.isAutoExposureLockSupported()) {
                            exposureBar.setMax(parameters.getMaxExposureCompensation());
                            parameters.setExposureCompensation(i);
                            // Null metering areas hand metering back to the camera's default.
                            parameters.setMeteringAreas(null);
                            camera.setParameters(parameters);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }


                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            zoomBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    try {
                        // As with exposure, the maximum comes from getMaxZoom() and is set on the
                        // first change; progress is the zoom index, so with a maximum of 30 the
                        // bar spans indices 0..30. A camera without zoom support leaves the bar
                        // without effect.
                        Camera.Parameters parameters = camera.getParameters();

                        if (parameters.isZoomSupported()) {
                            zoomBar.setMax(parameters.getMaxZoom());

                            parameters.setZoom(i);
                            camera.setParameters(parameters);


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(this,""+e.toString(),Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();
        if (toneG != null) toneG.release();
    }

    /**
     * Frees the camera whenever the activity leaves the foreground so other apps can open it;
     * onResume reopens it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {

            // Reopens only after a release has set camera to null. The stop button and preview
            // container are looked up again, and the existing cameraPreview receives the new
            // camera, which is null if openCamera failed.
            if (this.camera == null) {
                stopButton = (ImageButton) findViewById(R.id.btn_stop);
                previewContainer = (FrameLayout) findViewById(R.id.camera_preview);
                try {
                    this.camera = openCamera();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cameraPreview.setCamera(this.camera);


            }
        }
        catch (Exception e)
        {
            e.printStackTrace();;
        }
    }


    /**
     * Nulling the field after release is the signal onResume uses to reopen; a second call finds
     * null and does nothing.
     */
    private void releaseCamera() {
        try {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();;
        }
    }

    /**
     * Percentage read by applyBrightness.
     */
    private int brightness;


    /**
     * brightness/100 maps a 0–100 value onto the window's 0–1 scale before the clamp, so 40 would
     * give 0.4 and then be raised to 1.0; values of 100 or more are kept as they are.
     */
    private void applyBrightness() {
        try {
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.screenBrightness = Float.valueOf(brightness) / 100;
            // never dimmer than full brightness
            if (layoutParams.screenBrightness < 1) {
                layoutParams.screenBrightness = 1;
            }
            window.setAttributes(layoutParams);
        }
        catch (Exception e)
        {
            e.printStackTrace();;
        }
    }

    @Override
    public void onLanguageSelected(LanguageItem lan)
    {
        // The first list entry opens Billing instead of changing the locale; an item not found
        // gives -1 and is treated as a language. Names are matched case-insensitively to locale
        // codes, so "French" becomes "fr"; a null or unmatched name sets "sys" and saves an empty
        // language.
        int position = AppConfig.languages.indexOf(lan);
        if(position==0){
            languageDialog.dismiss();


            Intent i = new Intent(CameraActivity.this, Billing.class);

            startActivity(i);

        }
        else
        {
            languageDialog.dismiss();
            if (lan.getName()!=null && lan.getName().equalsIgnoreCase("English"))
            {
                LocaleHelper.setLocale(getApplicationContext(), "en");
                // recreate() only schedules the restart, so saveLanguage still runs within this
                // call.
                recreate();
                languagePrefs.saveLanguage(lan.getName());
            }
            else if (lan.getName()!=null && lan.getName().equalsIgnoreCase("French"))
            {
                LocaleHelper.setLocale(getApplicationContext(), "fr");
                recreate();
                languagePrefs.saveLanguage(lan.getName());
            }
            else if (lan.getName()!=null && lan.getName().equalsIgnoreCase("Spanish"))
            {
                LocaleHelper.setLocale(getApplicationContext(), "es");
                recreate();
                languagePrefs.saveLanguage(lan.getName());
            }
            else if (lan.getName()!=null && lan.getName().equalsIgnoreCase("Portugues"))
            {
                LocaleHelper.setLocale(getApplicationContext(), "pt");
                recreate();
                languagePrefs.saveLanguage(lan.getName());
            }
            else if (lan.getName()!=null && lan.getName().equalsIgnoreCase("Russian"))
            {
                LocaleHelper.setLocale(getApplicationContext(), "ru");
                recreate();
                languagePrefs.saveLanguage(lan.getName());
            }
            else if (lan.getName()!=null && lan.getName().equalsIgnoreCase("Japanese"))
            {
                LocaleHelper.setLocale(getApplicationContext(), "ja");
                recreate();
                languagePrefs.saveLanguage(lan.getName());
            }
            else if (lan.getName()!=null && lan.getName().equalsIgnoreCase("Indonesian"))
            {
                LocaleHelper.setLocale(getApplicationContext(), "in");
                recreate();
                languagePrefs.saveLanguage(lan.getName());
            }
            else
            {
                LocaleHelper.setLocale(getApplicationContext(), "sys");
                recreate();
                languagePrefs.saveLanguage("");
            }

        }

    }

    /**
     * Builds and shows the language picker. The second Dialog replaces the first, so only the one
     * with R.style.Theme_Dialog is used. The list is AppConfig.languages after initLanguages, with
     * the saved language marked selected, and the adapter receives this activity, which implements
     * LanguageListener.
     */
    private void showLanguageDialog()
    {

        RecyclerView recyclerView;
        languageDialog = new Dialog(CameraActivity.this);
        languageDialog = new Dialog(CameraActivity.this, R.style.Theme_Dialog);
        languageDialog.setCancelable(true);
        languageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View addView = inflater.inflate(R.layout.language_dialogview, null);
        languageDialog.setContentView(addView);

        RelativeLayout rl_emojidialog = (RelativeLayout)addView.findViewById(R.id.rl_emojidialogview);

        recyclerView = (RecyclerView)addView.findViewById(R.id.recyclerview_view);
        bannerContainer=(LinearLayout)addView.findViewById(R.id.banner_container);
        if (AppConfig.adsRemoved) {
            bannerContainer.setVisibility(View.GONE);
        }
        else
        {
            bannerContainer.setVisibility(View.VISIBLE);
            // The banner loads only with a network; offline the container is hidden.
            if (isNetworkAvailable())
            {
                loadBannerAd(bannerContainer);
            }
            else
            {
                bannerContainer.setVisibility(View.GONE);
            }

        }

        TextView tv = (TextView)addView.findViewById(R.id.tv_font);
        tv.setText(getResources().getString(R.string.changelanguages));

        ArrayList<LanguageItem> exList = (ArrayList)AppConfig.languages;
        AppConfig.initLanguages(exList);
        AppConfig.languages=exList;


        // mark the saved language as selected
        if(languagePrefs.getLanguage()!=null && !languagePrefs.getLanguage().equalsIgnoreCase(""))
        {

            // The loop clears selected on entries before the match and stops at it, so entries
            // after the saved language keep their earlier flag; with no saved language no flags
            // change here.
            for (int i=0;i<AppConfig.languages.size();i++)
            {
                if(languagePrefs.getLanguage().equalsIgnoreCase(AppConfig.languages.get(i).getName()))
                {
                    AppConfig.languages.get(i).selected=true;
                    break;

                }
                else
                {
                    AppConfig.languages.get(i).selected=false;
                }

            }

        }


        languageAdapter = new LanguageAdapter(CameraActivity.this);
        languageAdapter.differ.submitList(AppConfig.languages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        recyclerView.setAdapter(languageAdapter);
        languageDialog.setCanceledOnTouchOutside(true);
        languageDialog.setCancelable(true);
        languageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        languageDialog.show();

    }

    /**
     * True only when an active network exists and is connected or connecting; no active network
     * gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInfo = cManager.getActiveNetworkInfo();
        return nInfo != null && nInfo.isConnectedOrConnecting();
    }



    /**
     * Decoding runs on a new thread to keep the JPEG decode off the callback thread, and
     * processCapturedImage then also runs on that thread. Bytes that do not decode give null,
     * which is only logged.
     */
    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback()
    {
        @Override
        public void onPictureTaken(final byte[] data, final Camera camera)
        {
            Thread mThread=new Thread(new Runnable() {
                @Override
                public void run()
                {
                    Bitmap baseBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

                    if(baseBitmap!=null)
                    {
                        processCapturedImage(baseBitmap);
                    }
                    else
                    {
                        Log.i("Get image","null");
                    }

                }
            });
            mThread.start();
        }
    };

    /**
     * preScale(-1, 1) mirrors left to right; the copy keeps the source's size and gets the default
     * 160 dpi density.
     */
    private Bitmap flipBitmap(Bitmap src) {
        Matrix m = new Matrix();
        m.preScale(-1, 1);
        Bitmap dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, false);
        dst.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        return dst;
    }

    /**
     * Returns a rotated copy; a 1280x720 source turned by 270 degrees comes back 720x1280. Any
     * exception is printed and null is returned.
     */
    private static Bitmap rotateBitmap(Bitmap source, float angle)
    {
        Bitmap bitmap=null;
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            bitmap= Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * Looks the navigation view up again, then shows the remove-ads drawer entry only while ads
     * are still on.
     */
    private void updateRemoveAdsMenu(boolean adsRemoved) {

        navigationView = (NavigationView) findViewById(R.id.navigation_view);

        if (adsRemoved) {
            navigationView.getMenu().findItem(R.id.remove_ads).setVisible(false);
        } else {
            navigationView.getMenu().findItem(R.id.remove_ads).setVisible(true);
        }

    }
    /**
     * Composes the saved picture. With a frame, the frame is turned 270 degrees, stretched to the
     * capture's size and drawn over it, then the whole image is turned 270 degrees and mirrored.
     * Without a frame the capture is turned 270 degrees and mirrored unless the
     * switch_preference_flip setting is on. Either result goes to capturedImage, MainActivity
     * starts and this activity finishes.
     */
    private void processCapturedImage(Bitmap src) {
        Intent intent;
        try {
            if (src != null) {

                // Same size and config as the capture, e.g. 1280x720; after the 270-degree turn it
                // becomes 720x1280.
                outputBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
                Bitmap frame = frameBitmap;
                Canvas canvas = new Canvas(outputBitmap);
                if (frame != null) {
                    // Scaling to the capture's size stretches the turned frame to fill it,
                    // whatever its own aspect ratio.
                    Bitmap output_one = Bitmap.createScaledBitmap(rotateBitmap(frame, 270), src.getWidth(), src.getHeight(), true);
                    canvas.drawBitmap(src, 0, 0, new Paint());
                    canvas.drawBitmap(output_one, 0, 0, new Paint());
                    outputBitmap = rotateBitmap(outputBitmap, 270);
                    // With a frame the mirror is unconditional; the flip setting applies only to
                    // frameless shots.
                    outputBitmap = flipBitmap(outputBitmap);
                    intent = new Intent(CameraActivity.this, MainActivity.class);
                    capturedImage = outputBitmap;
                    startActivity(intent);
                } else {
                    canvas.drawBitmap(src, 0, 0, new Paint());
                    outputBitmap = rotateBitmap(outputBitmap, 270);
                    boolean checkSwitch = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("switch_preference_flip", false);
                    if (!checkSwitch) {
                        outputBitmap = flipBitmap(outputBitmap);
                    }


                    intent = new Intent(CameraActivity.this, MainActivity.class);
                    capturedImage = outputBitmap;
                    startActivity(intent);

                }
                // Finishing here leaves MainActivity on top, and this activity's onPause and
                // onDestroy then release the camera.
                CameraActivity.this.finish();

            } else {
                Log.i("Snapped Image", "NULL");
            }
        } catch (Exception e) {
            e.printStackTrace();;
        }
    }

    /**
     * Any item closes the drawer with closeDrawer(START). Returning false keeps the item from being
     * shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem)
    {
        if (menuItem.getItemId() == R.id.gallery)
        {
            openGallery();

        }
        else if (menuItem.getItemId() == R.id.rewarded_ads)
        {
            // rewardRequested set to false marks a plain visit, so onActivityResult reloads frames
            // but shows none.
            AppConfig.rewardRequested =false;
            Intent i=new Intent(CameraActivity.this,FramesActivity.class);
            startActivityForResult(i,555);
        }
        else if(menuItem.getItemId() == R.id.app_settings)
        {
            openSettings();

        }
        else if(menuItem.getItemId() == R.id.rate)
        {
            Intent intent;
            // The market: URI targets an installed store app; the flags open it as its own task
            // with no history entry, and without such an app the catch opens the web store page.
            Uri uri = Uri.parse("market://details?id=" + CameraActivity.this.getPackageName());
            intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no market app, fall back to the web store page
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + CameraActivity.this.getPackageName()));
                startActivity(intent);

            }
        }
        else if(menuItem.getItemId() == R.id.share)
        {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Mirror Pro 2019");
                share.putExtra(Intent.EXTRA_TEXT, "Let me recommend you this application:\n\n"
                        + "https://play.google.com/store/apps/details?id="
                        + CameraActivity.this.getApplicationContext().getPackageName());
                startActivity(Intent.createChooser(share, "choose one"));
            }
        catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        else if(menuItem.getItemId() == R.id.app_language)
        {
            try
            {
                showLanguageDialog();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        else if(menuItem.getItemId() == R.id.more)
        {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + publisherName));
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                // no market app, fall back to the web store page
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + publisherName));
                startActivity(intent);
                // This path returns true before closeDrawer, so the drawer stays open and the item
                // is shown as selected.
                return true;
            }
        }
        else if(menuItem.getItemId() == R.id.remove_ads)
        {
            Intent i = new Intent(CameraActivity.this, Billing.class);

            startActivity(i);

        }

        drawerLayout.closeDrawer(GravityCompat.START);
        return false;
    }

    /**
     * Decodes the frame at the given list position into frameBitmap, which the capture path draws
     * over the picture, and shows it; an index outside the list only toasts and leaves the
     * previous frame in place.
     */
    private void showFrame(int id) {
        try {

            frameBitmap = BitmapFactory.decodeResource(getResources(), frameResourceIds.get(id));
            frameImage.setImageBitmap(frameBitmap);
        }
        catch (Exception e) {
            Toast.makeText(this,""+e.toString(),Toast.LENGTH_SHORT).show();
            e.printStackTrace();;
        }
    }

    /**
     * When isLoaded() is true, show() runs on the old object. A new object is then always built and
     * requested.
     */
    public void reloadFrameAd()
    {

        if (!AppConfig.adsRemoved) {
            if(frameInterstitialAd.isLoaded())
            {
                frameInterstitialAd.show();
            }
            // A fresh object replaces the old one after show(), so the next call tests a new ad
            // that may still be loading; with ads removed both steps are skipped.
            frameInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
            frameInterstitialAd.setAdUnitId(getApplicationContext().getString(R.string.interstitial_ad_id));
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            frameInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * The ad view is added before it loads. The onAdLoaded() callback sets the container to
     * transparent.
     */
    void loadBannerAd(final LinearLayout layout)
    {
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_id));
        // SMART_BANNER sizes the ad to the screen width.
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
        layout.addView(adView);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try
                {
                    layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Handles results from FramesActivity under request code 555, started both by the frame dialog
     * and by the drawer. On RESULT_OK the frame list is always rebuilt, but a frame is shown only
     * for the dialog path, where rewardRequested is true.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 555 && resultCode == RESULT_OK)
        {
            // The frames locked before the reload, in row order, as FramesActivity listed them.
            ArrayList<Integer> lockedFrames = new ArrayList<>();
            for (int frameId : AppConfig.databaseFrameIds)
            {
                if (!frameResourceIds.contains(frameId))
                {
                    lockedFrames.add(frameId);
                }
            }
            // The reload has to come after lockedFrames is collected; the rebuilt list would
            // already hold the newly added frame and hide which one it was.
            loadFrames();

            // For example, with databaseFrameIds A,B,C,D and only A listed before, lockedFrames is
            // B,C,D; an index of 1 picks C, and C's position in the rebuilt list, after the
            // defaults, is shown. An index outside lockedFrames, or a frame missing from the
            // rebuilt list, throws into the catch and leaves the shown frame unchanged.
            if(AppConfig.rewardRequested && data!=null)
            {
                try
                {
                    // The "index" extra, defaulting to 0 when absent, is the unlocked frame's
                    // position among those locked frames. That frame is looked up in the rebuilt
                    // list, which starts with the default frames.
                    int id=frameResourceIds.indexOf(lockedFrames.get(data.getIntExtra("index",0)));
                    if (id < frameResourceIds.size())
                    {

                        frameBitmap = BitmapFactory.decodeResource(getResources(), frameResourceIds.get(id));
                        frameImage.setImageBitmap(frameBitmap);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Same as loadBannerAd but with its own adsRemoved check, and the load callback clears the
     * background of topBannerContainer rather than of the passed layout.
     */
    void loadTopBannerAd(final LinearLayout layout) {
        if (!AppConfig.adsRemoved) {
            AdView adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banner_ad_id));
            adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            adView.loadAd(adRequest);
            layout.addView(adView);
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    try
                    {
                        topBannerContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * OverlayListener callback, also reached from the frame-image tap; errors from toggleOverlay
     * are only printed.
     */
    @Override
    public void onOverlayToggle() {
        try {
            toggleOverlay();
        }
        catch (Exception e) {
            e.printStackTrace();;
        }
    }

    /**
     * Back first checks the drawer with isDrawerOpen(START) and only reaches the exit popup when
     * that is false.
     */
    @Override
    public void onBackPressed()
    {
        try
        {
            if(drawerLayout.isDrawerOpen(GravityCompat.START))
            {
                drawerLayout.closeDrawer((GravityCompat.START));
            }
            else
            {
                showExitDialog();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view)
    {
        // The drawer's own state decides, as menu items and back also close it.
        if(view.getId() == R.id.drawer_image)
        {
            try {

                if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.openDrawer(GravityCompat.START);
                    drawerOpen =true;
                } else {
                    drawerLayout.closeDrawer(GravityCompat.START);
                    drawerOpen = false;
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Toast.makeText(this,""+e.toString(),Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Shows the exit popup with a banner unless ads are removed. Tapping a star highlights only
     * that star; one to three stars open an email chooser, four or five open the store page. Stay
     * just dismisses, while exit dismisses, finishes every activity sharing this task affinity and
     * ends the process with System.exit(0).
     */
    public void showExitDialog() {

        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.activity_exit, null);
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // showAtLocation uses mainLayout for its window; gravity CENTER with zero offsets places
        // the popup mid-screen.
        popupWindow.showAtLocation(mainLayout, Gravity.CENTER, 0, 0);


        exitAdView = (AdView) popupView.findViewById(R.id.adExit);
        if (AppConfig.adsRemoved) {
            exitAdView.setVisibility(View.GONE);
        } else {
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addTestDevice("B86B959B5DAD5ABDB41D0448EC975D6F");
            com.google.android.gms.ads.AdRequest adRequest = builder.build();
            exitAdView.loadAd(adRequest);
        }


        // Each star's listener resets all five images, so exactly one star shows as clicked after
        // any tap.
        ImageView five = (ImageView) popupView.findViewById(R.id.five);
        ImageView fourth = (ImageView) popupView.findViewById(R.id.fourth);
        ImageView third = (ImageView) popupView.findViewById(R.id.third);
        ImageView second = (ImageView) popupView.findViewById(R.id.second);
        ImageView first = (ImageView) popupView.findViewById(R.id.first);

        first.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                first.setImageResource(R.drawable.starclicked);
                second.setImageResource(R.drawable.star_grey);
                third.setImageResource(R.drawable.star_grey);
                fourth.setImageResource(R.drawable.star_grey);
                five.setImageResource(R.drawable.star_grey);
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:" + "abc@xyz.com")); // only email apps should handle this
                startActivity(Intent.createChooser(emailIntent, "Send Email"));
            }
        });

        second.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                first.setImageResource(R.drawable.star_grey);
                second.setImageResource(R.drawable.starclicked);
                third.setImageResource(R.drawable.star_grey);
                fourth.setImageResource(R.drawable.star_grey);
                five.setImageResource(R.drawable.star_grey);
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:" + "abc@xyz.com")); // only email apps should handle this
                startActivity(Intent.createChooser(emailIntent, "Send Email"));
            }
        });

        third.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                first.setImageResource(R.drawable.star_grey);
                second.setImageResource(R.drawable.star_grey);
                third.setImageResource(R.drawable.starclicked);
                fourth.setImageResource(R.drawable.star_grey);
                five.setImageResource(R.drawable.star_grey);
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:" + "abc@xyz.com")); // only email apps should handle this
                startActivity(Intent.createChooser(emailIntent, "Send Email"));
            }
        });

        fourth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                first.setImageResource(R.drawable.star_grey);
                second.setImageResource(R.drawable.star_grey);
                third.setImageResource(R.drawable.star_grey);
                fourth.setImageResource(R.drawable.starclicked);
                five.setImageResource(R.drawable.star_grey);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }
        });

        five.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                first.setImageResource(R.drawable.star_grey);
                second.setImageResource(R.drawable.star_grey);
                third.setImageResource(R.drawable.star_grey);
                fourth.setImageResource(R.drawable.star_grey);
                five.setImageResource(R.drawable.starclicked);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);

            }
        });

        stayButton = (Button) popupView.findViewById(R.id.stay);
        exitButton = (Button) popupView.findViewById(R.id.exit);
        stayButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                CameraActivity.this.finishAffinity();
                System.exit(0);
                CameraActivity.this.finish();

            }
        });


    }
    /**
     * overlayShown switches between 0 and 1. Showing the overlay hides the frame controls and
     * empties the frame image. Hiding it restores only the frame button, so a frame has to be
     * picked again.
     */
    public void toggleOverlay()
    {
        try {
            if (overlayShown == 0)
            {
                frameImage.setVisibility(View.INVISIBLE);
                frameButton.setVisibility(View.INVISIBLE);
                // Only the change button's icon changes here; flashOff and the camera preview stay
                // as they were.
                changeButton.setImageResource(R.drawable.static_button_light_on);

                previewOverlay.setBackgroundResource(R.drawable.disable_overlay);
                previewOverlay.setVisibility(View.VISIBLE);
                // frameBitmap ends null as in the frame button's wrap-around, so captures taken
                // while the overlay is up carry no frame.
                frameBitmap= BitmapFactory.decodeResource(getResources(), 0, null);
                frameImage.setImageBitmap(null);
                overlayShown = 1;
            }
            else
            {
                changeButton.setImageResource(R.drawable.static_button_light_off);
                previewOverlay.setVisibility(View.GONE);
                // frameIndex is kept, so the next frame-button press continues the cycle where it
                // stopped.
                frameButton.setVisibility(View.VISIBLE);
                overlayShown = 0;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

}
