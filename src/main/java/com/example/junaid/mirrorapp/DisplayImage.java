/*
 * Shows a three-column grid of the png and jpg images found in the CustomImage folder on external
 * storage. An Audience Network banner is always added to the bottom container. When ads are not
 * removed, a Google banner fills the top container and an interstitial is preloaded. The home icon
 * goes to CameraActivity directly for ad-free users; otherwise it goes through showInterstitialAd,
 * which moves on after the ad closes, or right away if the ad has not loaded. Back always opens
 * CameraActivity without the clear-top flag.
 */
package com.example.junaid.mirrorapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mw.hd.mobile.mirror.pro.R;

import app.adapters.GalleryAdapter;

public class DisplayImage extends BaseActivity {

    /**
     * Built once per instance from the external storage root and scanned once in onCreate.
     */
    private final String imageDirectory = Environment.getExternalStorageDirectory().getPath() + "/CustomImage/";
    private ImageView homeImageView;
    /**
     * Created only when ads are not removed. It stays null otherwise, and showInterstitialAd then
     * does nothing.
     */
    private InterstitialAd interstitialAd;
    private AdView facebookBannerView;
    LinearLayout bannerContainer, topBannerContainer;


    private void initInterstitialAd() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }

    /**
     * The ad-closed listener is attached right after show(). Navigation therefore waits until the
     * user dismisses the ad, and this activity is finished only then. The other callbacks only
     * pass through to the base class.
     */
    private void showInterstitialAd() {


        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(DisplayImage.this, CameraActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();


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
                // An ad that has not finished loading is skipped rather than awaited, so the user
                // is never stuck on this screen.
                Intent intent = new Intent(DisplayImage.this, CameraActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }

    }


    /**
     * Creates a SMART_BANNER view in code, starts its load, and adds it to the given container.
     * Once an ad loads, the top container's background is made transparent; any failure there is
     * only printed.
     */
    void addBannerAd(LinearLayout bannerContainer) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_id));
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        bannerContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                try {
                    topBannerContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, CameraActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_image);

        AdSettings.addTestDevice("TEST_DEVICE_HASH");

        homeImageView = findViewById(R.id.home);
        bannerContainer = findViewById(R.id.banner_container);
        // The Audience Network SDK is initialised before its AdView is created. This banner is
        // loaded whatever the ad-free flag says.
        AudienceNetworkAds.initialize(this);
        facebookBannerView = new AdView(this, getString(R.string.Facebook_Banner), AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(facebookBannerView);
        facebookBannerView.loadAd();

        homeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AppConfig.adsRemoved) {
                    Intent intent = new Intent(DisplayImage.this, CameraActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else
                    showInterstitialAd();
            }
        });

        topBannerContainer = findViewById(R.id.banner_container_top);

        // Ad-free users get no top banner and no interstitial. Otherwise the interstitial starts
        // loading now, so it may be ready by the time home is tapped.
        if(AppConfig.adsRemoved){
            topBannerContainer.setVisibility(View.GONE);
        }else {
            initInterstitialAd();
            addBannerAd(topBannerContainer);
        }


        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Adds spacing of 15 in each direction plus dividers between the grid cells.
        recyclerView.addItemDecoration(new SpacingDecoration(15, 15));
        recyclerView.addItemDecoration(new DividerDecoration(this));

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Tapping an image does nothing. The found files are handed to the adapter through its
        // differ before the adapter is attached.
        GalleryAdapter adapter = new GalleryAdapter(uri -> { });
        adapter.differ.submitList(ImageFinder.findFiles(imageDirectory, new String[]{"png", "jpg"}));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The Audience Network view is destroyed before the activity's own teardown.
     */
    @Override
    protected void onDestroy() {
        facebookBannerView.destroy();
        super.onDestroy();
    }


}
