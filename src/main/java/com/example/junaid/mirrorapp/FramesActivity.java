/*
 * Shows the front camera with a frame overlay and lets the user unlock locked frames. Frames are
 * stored in FrameDatabase, which is seeded from frameNames and frameLabels when empty. loadFrames
 * lists only rows whose owned column is 0 and maps each to the AppConfig entries at that row's
 * position. Selecting an item shows its drawable over the preview. Download unlocks the selected
 * frame directly for ad-free users, or after a rewarded video otherwise. Then it either returns
 * the index to the caller when AppConfig.rewardRequested is set, or reloads the remaining locked
 * frames. The camera is released on pause and destroy and reopened on resume.
 */
package com.example.junaid.mirrorapp;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.mw.hd.mobile.mirror.pro.R;

import java.util.ArrayList;

import app.adapters.FrameAdapter;
import listeners.FrameListener;

public class FramesActivity extends BaseActivity implements FrameListener, RewardedVideoAdListener,
        View.OnClickListener {

    private FrameDatabase frameDatabase;
    private Camera camera;
    private FrameLayout previewContainer;
    /**
     * frameImageResources, listItems and frameItems are parallel: the same position refers to the
     * same locked frame. loadFrames clears and refills all three together.
     */
    private ArrayList<Integer> frameImageResources;
    private ArrayList<items.FrameItem> listItems;
    private ArrayList<FrameItem> frameItems;
    private ImageView frameImageView;
    private RecyclerView frameRecyclerView;
    private FrameAdapter frameAdapter;
    private ImageView downloadButton;
    private CameraPreview cameraPreview;
    /**
     * A position in the three parallel lists, not a database row. It is set by onFrameSelected and
     * reset to 0 after each reload.
     */
    private int selectedIndex;
    /**
     * Row counter used only inside loadFrames to index the AppConfig arrays by database row order.
     */
    private int currentIndex = 0;
    /**
     * Paired by position with frameLabels; seedFrameDatabase indexes both with the same i up to
     * frameNames.length, so the two arrays must stay the same length.
     */
    private String[] frameNames = new String[]{"frame1", "frame2",
            "frame3", "frame4", "frame5", "frame6", "frame7", "frame8", "frame9",
            "frame10", "frame18", "frame19", "frame20"};

    private String[] frameLabels = new String[]{"Frame1", "Frame2",
            "Frame3", "Frame4", "Frame5", "Frame6", "Frame7", "Frame8", "Frame9",
            "Frame10", "Frame18", "Frame19", "Frame20"};

    private int brightness;
    private InterstitialAd interstitialAd;
    private LinearLayout adContainer;
    /**
     * Set in onRewarded and never cleared in this class. It controls whether closing the video or
     * pressing back reports an unlocked frame.
     */
    private boolean rewardGranted = false;

    ImageButton homeButton;


    /**
     * Same flow as in the gallery screen, except this activity is not finished. CameraActivity is
     * brought forward after the ad closes, or immediately if none is loaded.
     */
    private void showInterstitialAd() {

        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(FramesActivity.this, CameraActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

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
            } else {
                Intent intent = new Intent(FramesActivity.this, CameraActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    /**
     * Rebuilds the three parallel lists from the database. Each list item gets listItems.size() as
     * its id, so the id equals its list position. For rows with owned values [1, 0, 0], the items
     * get ids 0 and 1, mapped to AppConfig entries 1 and 2.
     */
    private void loadFrames() {
        Cursor frames = frameDatabase.getFrames();
        currentIndex = 0;
        listItems.clear();
        frameImageResources.clear();
        frameItems.clear();
        try {
            // On a fresh cursor, moveToNext lands on the first row and fails only when there are
            // no rows; moveToFirst then confirms that position before the do-while. An empty table
            // leaves the lists empty.
            if (frames.moveToNext()) {
                frames.moveToFirst();
                do {
                    // Relies on getFrames returning name, label and owned in columns 0, 1 and 2.
                    if (frames.getInt(2) == 0) {

                        listItems.add(new items.FrameItem(listItems.size(), AppConfig.databaseFrameIds[currentIndex], 0));
                        frameImageResources
                                .add(AppConfig.frameImageResources[currentIndex]);
                        FrameItem item = new FrameItem();
                        item.setName(frames.getString(0));
                        item.setLabel(frames.getString(1));
                        item.setOwned(frames.getInt(2));
                        frameItems.add(item);
                    }
                    // Advances for owned rows too, so it always matches the row position. The
                    // AppConfig arrays need at least as many entries as there are rows; otherwise
                    // the exception is caught and toasted, leaving the lists partly filled.
                    currentIndex++;
                }
                while (frames.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(FramesActivity.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
        }
        // Runs after the catch, so the cursor is closed even when the loop fails.
        frames.close();
    }

    /**
     * Nulling the field after release is what tells onResume to open the camera again.
     */
    private void releaseCamera() {
        try {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Divides brightness by 100 to get the window's 0–1 scale, then raises anything below 1.0 to
     * 1.0. For example, brightness 40 gives 0.4, which becomes 1.0.
     */
    private void setScreenBrightness() {
        try {
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.screenBrightness = brightness / (float) 100;
            if (layoutParams.screenBrightness < 1.0f) {
                layoutParams.screenBrightness = 1.0f;
            }
            window.setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null when the front camera cannot be opened, after showing a toast. The 90-degree
     * display orientation suits a portrait preview.
     */
    private Camera openFrontCamera() {
        Camera cam = null;
        try {
            cam = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            cam.setDisplayOrientation(90);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(FramesActivity.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
        }
        return cam;
    }

    /**
     * Inserts every frame as not owned. It is called only when the table has no rows; an exception
     * part way through leaves just the earlier rows inserted.
     */
    private void seedFrameDatabase() {
        try {
            for (int i = 0; i < frameNames.length; i++) {
                FrameItem item = new FrameItem();
                item.setName(frameNames[i]);
                item.setLabel(frameLabels[i]);
                item.setOwned(0);
                frameDatabase.insertFrame(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(FramesActivity.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }

    /**
     * Acts only if a reward was earned during this screen's life. It either returns the selected
     * index to the caller or reloads the list so the unlocked frame drops out. A new rewarded ad
     * is requested after every close.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        try {
            Log.v("rewardedAd", "adClosed");

            if (rewardGranted) {
                if (AppConfig.rewardRequested) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("index", selectedIndex);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                } else {
                    loadFrames();
                    // The unlocked frame is no longer in the reloaded list, so selection and the
                    // overlay move to the first remaining frame.
                    selectedIndex = 0;
                    frameAdapter = new FrameAdapter(this, null);
                    frameAdapter.differ.submitList(listItems);
                    frameRecyclerView.setAdapter(frameAdapter);
                    if (frameImageResources.size() > 0) {
                        frameImageView.setImageResource(frameImageResources
                                .get(0));
                    }
                }
            }

            RewardHelper.loadRewardedAd(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.v("rewardedAd", "videoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.v("rewardedAd", "adOpened");
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.v("rewardedAd", "adLoaded");
    }

    /**
     * Marks the frame at selectedIndex as owned in the database. With an empty list, get() throws
     * and the user sees the exception text. The on-screen list is refreshed only later, in
     * onRewardedVideoAdClosed.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {

        rewardGranted = true;

        try {
            String frameAction = frameItems.get(selectedIndex).getName();
            frameDatabase.unlockFrame(frameAction, 1);
            Toast.makeText(FramesActivity.this, "Frame Loaded Successfully", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(FramesActivity.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
        }

        Log.v("rewardedAd", "rewarded");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Log.v("rewardedAd", "VideoAdFailedToLoad");
    }

    /**
     * item.id is the item's position from loadFrames, so it indexes frameImageResources directly;
     * an out-of-range id is caught and only printed.
     */
    @Override
    public void onFrameSelected(items.FrameItem item) {
        try {
            int index = item.id;
            frameImageView.setImageResource(frameImageResources.get(index));
            selectedIndex = index;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller receives RESULT_OK with the index only after a reward. Otherwise the default
     * result from super is used.
     */
    @Override
    public void onBackPressed() {
        if (rewardGranted) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("index", selectedIndex);
            setResult(Activity.RESULT_OK, returnIntent);
        }
        super.onBackPressed();
    }

    /**
     * Only the download button is registered with this listener, so only its id is handled.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.download:
                    /*Unlock the frame directly for ad-free users, otherwise through a rewarded ad*/
                    if (AppConfig.adsRemoved) {
                        String frameAction = frameItems.get(selectedIndex).getName();
                        frameDatabase.unlockFrame(frameAction, 1);
                        Toast.makeText(FramesActivity.this, "Frame Loaded Successfully", Toast.LENGTH_SHORT).show();

                        if (AppConfig.rewardRequested) {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("index", selectedIndex);
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        } else {
                            loadFrames();
                            selectedIndex = 0;
                            frameAdapter = new FrameAdapter(this, null);
                            frameAdapter.differ.submitList(listItems);
                            frameRecyclerView.setAdapter(frameAdapter);
                            if (frameImageResources.size() > 0) {
                                frameImageView.setImageResource(frameImageResources
                                        .get(0));
                            }
                        }
                    } else {
                        // For users who still see ads, the unlock happens in onRewarded and the
                        // list update in onRewardedVideoAdClosed, both called back by the rewarded
                        // ad.
                        RewardHelper.showRewardedAd(this, this);
                    }

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(FramesActivity.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ads are set up first. The view lookups, camera, database and list follow inside one try, so
     * a failure there shows a toast instead of crashing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frames_layout);
        adContainer = findViewById(R.id.adview);
        if (AppConfig.adsRemoved) {
            adContainer.setVisibility(View.GONE);
        } else {
            BannerAdHelper.loadBanner(this, adContainer);
            loadInterstitialAd();
        }

        try {

            homeButton = (ImageButton) findViewById(R.id.home);
            previewContainer = (FrameLayout) findViewById(R.id.camera_preview);
            frameRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            frameImageView = (ImageView) findViewById(R.id.imageView);
            downloadButton = (ImageView) findViewById(R.id.download);
            // The lists must exist before loadFrames runs, because it clears and fills them.
            frameItems = new ArrayList<>();
            frameImageResources = new ArrayList<>();
            listItems = new ArrayList<>();

            setScreenBrightness();
            downloadButton.setOnClickListener(this);

            try {
                camera = openFrontCamera();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This first cursor only checks whether seeding is needed and is closed before
            // loadFrames opens its own.
            frameDatabase = new FrameDatabase(this);
            Cursor frames = frameDatabase.getFrames();
            if (frames.getCount() < 1) {
                seedFrameDatabase();
            }
            frames.close();

            loadFrames();

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                    this, LinearLayoutManager.HORIZONTAL, false);
            frameRecyclerView.setLayoutManager(linearLayoutManager);

            frameAdapter = new FrameAdapter(this, null);
            frameAdapter.differ.submitList(listItems);
            frameRecyclerView.setAdapter(frameAdapter);

            // The preview receives whatever openFrontCamera returned, which may be null. onResume
            // later hands it a newly opened camera.
            cameraPreview = new CameraPreview(this, camera, false
                    , "");

            previewContainer.addView(cameraPreview);

            if (frameImageResources.size() > 0) {
                frameImageView.setImageResource(frameImageResources.get(0));
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(FramesActivity.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
        }

        // Same ad-free split as download: ad-free users go straight to CameraActivity, and others
        // go through the interstitial.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.adsRemoved) {
                    Intent intent = new Intent(FramesActivity.this, CameraActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    showInterstitialAd();
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The rewarded ad is destroyed and the camera released when the activity ends.
        RewardHelper.destroyRewardedAd(this);
        releaseCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        RewardHelper.pauseRewardedAd(this);
        // The camera is released on every pause so the device camera is not held while this screen
        // is hidden; onResume reopens it.
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        RewardHelper.resumeRewardedAd(this);

        // After a pause the field is null, so the camera is reopened and given to the existing
        // preview. This relies on onCreate having created cameraPreview.
        if (camera == null) {
            previewContainer = (FrameLayout) findViewById(R.id.camera_preview);
            try {
                camera = openFrontCamera();
            } catch (Exception e) {
                e.printStackTrace();
            }
            cameraPreview.setCamera(camera);
        }
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.v("rewardedAd", "videoCompleted");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.v("rewardedAd", "videoStarted");
    }
}
