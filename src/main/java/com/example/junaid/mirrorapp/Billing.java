/*
 * Runs the in-app purchase screen for the single "ads_free" product and keeps two records of
 * whether it is owned: the persisted LanguagePrefs flag and the static AppConfig.adsRemoved that
 * other screens read. onCreate builds and connects the BillingClient, and once setup succeeds it
 * scans the purchase history to set both records. The product button is active only when the
 * client is ready; it queries details for that SKU and hands them to a ProductAdapter, which
 * receives this activity as its BillingLauncher so it can call launchBillingFlow. Purchase results
 * come back through purchaseUpdateListener, and consumePurchase updates both records.
 */
package com.example.junaid.mirrorapp;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.ads.AdRequest;
import com.mw.hd.mobile.mirror.pro.R;

import java.util.ArrayList;
import java.util.List;

public class Billing extends BaseActivity implements BillingLauncher {


    /**
     * Persists the ad-free state; every place that writes it also writes AppConfig.adsRemoved, so
     * the two always change together.
     */
    LanguagePrefs adsStateHelper;
    Button btnProduct;
    /**
     * Built and connected once in onCreate; the product button checks isReady() before using it,
     * because the connection finishes asynchronously.
     */
    private BillingClient billingClient;
    private PurchasesUpdatedListener purchaseUpdateListener;
    RecyclerView productList;
    RecyclerView.LayoutManager layoutManagerContext;
    LinearLayoutManager linearLayoutManager;
    ProductAdapter productAdapter;
    SkuDetailsParams.Builder productDetailsParams;
    com.google.android.gms.ads.AdView adView;
    ImageView homeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        adsStateHelper = new LanguagePrefs(this);

        homeButton = (ImageView) findViewById(R.id.home);
        btnProduct = (Button) findViewById(R.id.btn_product);
        productList = (RecyclerView) findViewById(R.id.lv_products);


        adView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        // Reads the flag as it stands when the screen is created; the history query below may
        // change it later but does not touch this view again.
        if (AppConfig.adsRemoved) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
        }

        // With no active network the banner is hidden and no ad request is made.
        if (!isNetworkAvailable()) {
            adView.setVisibility(View.GONE);
        } else {
            loadBannerAd();
        }

        // Receives the outcome of launchBillingFlow. Only an OK code with a non-null list changes
        // anything; a cancel or any other code leaves the stored ad state as it was.
        purchaseUpdateListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (Purchase purchase : purchases) {

                        // Each returned purchase, whatever its state, is passed on;
                        // consumePurchase decides from the state whether ads are removed.
                        consumePurchase(purchase);

                    }

                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    // nothing to do when the user cancels or on other errors
                }
            }
        };

        // The listener is attached before build() so that purchase results from this client reach
        // purchaseUpdateListener.
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        builder.setListener(purchaseUpdateListener);
        builder.enablePendingPurchases();
        billingClient = builder.build();

        // Setup is asynchronous. The history query runs only after an OK setup, and a disconnect
        // is ignored, so nothing reconnects the client.
        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // "inapp" is the same product type the SKU query uses, so the history covers
                    // one-time products such as "ads_free".
                    billingClient.queryPurchaseHistoryAsync("inapp", new PurchaseHistoryResponseListener() {
                        @Override
                        public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
                            // Process the result.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                    && list != null) {
                                // Any record for "ads_free" turns ads off. If none is found, ads
                                // are turned back on: history ["other", "ads_free"] gives ad-free,
                                // and an empty list gives ads shown. An error code or a null list
                                // leaves both records unchanged.
                                boolean isPurchased = false;
                                for (PurchaseHistoryRecord purchase : list) {
                                    if (purchase.getSku().equals("ads_free")) {
                                        isPurchased = true;
                                        /*Set Ads Status */
                                        adsStateHelper.setAdsFree(true);
                                        AppConfig.adsRemoved = true;
                                    }
                                }
                                if (!isPurchased) {
                                    /*Set Ads Status */
                                    adsStateHelper.setAdsFree(false);
                                    AppConfig.adsRemoved = false;
                                }
                            }
                        }
                    });
                }
            }
        });

        // CLEAR_TOP makes an existing CameraActivity in the task come forward and removes the
        // activities above it; finish() closes this screen as well.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Billing.this, CameraActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            }
        });

        btnProduct.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Before the connection has finished, the query cannot run, so the user gets a
                // toast instead.
                if (billingClient.isReady()) {
                    List<String> skuList = new ArrayList<>();
                    skuList.add("ads_free");
                    productDetailsParams = SkuDetailsParams.newBuilder();
                    productDetailsParams.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

                    // The adapter gets the returned details list exactly as the library delivers
                    // it, with this activity as context and as the BillingLauncher that starts a
                    // purchase.
                    billingClient.querySkuDetailsAsync(productDetailsParams.build(), (billingResult, skuDetailsList) -> {
                        //handle list here
                        layoutManagerContext = new LinearLayoutManager(
                                getApplicationContext());
                        productAdapter = new ProductAdapter(Billing.this, skuDetailsList, Billing.this);
                        linearLayoutManager = new LinearLayoutManager(Billing.this,
                                LinearLayoutManager.VERTICAL, false);
                        productList.setLayoutManager(linearLayoutManager);
                        productList.setAdapter(productAdapter);
                    });
                } else {
                    Toast.makeText(Billing.this,
                            "Billing Client not ready", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * A null NetworkInfo means no active network; a connection that is still being set up counts
     * as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Makes the banner visible and requests an ad from the XML-declared AdView.
     */
    private void loadBannerAd() {

        adView.setVisibility(View.VISIBLE);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * A purchase in the PURCHASED state removes ads, and any other state, such as pending,
     * restores them. Either way the purchase is then consumed, which lets the in-app product be
     * bought again. Ownership is later rebuilt from purchase history.
     */
    void consumePurchase(Purchase purchase) {

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            adsStateHelper.setAdsFree(true);
            AppConfig.adsRemoved = true;
        } else {

            adsStateHelper.setAdsFree(false);
            AppConfig.adsRemoved = false;
        }

        ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
        consumeParams.setPurchaseToken(purchase.getPurchaseToken());
        // The consume result does not affect anything: on both success and failure the ad state
        // set above stands.
        ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                }
            }
        };
        billingClient.consumeAsync(consumeParams.build(), consumeListener);

    }

    /**
     * Called back by ProductAdapter through BillingLauncher. It opens the purchase UI for the
     * chosen SkuDetails; the returned code is read but not used, because the real outcome arrives
     * in purchaseUpdateListener.
     */
    @Override
    public void launchBillingFlow(SkuDetails skudetails) {
        BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder();
        flowParams.setSkuDetails(skudetails);

        BillingFlowParams billingFlowParams = flowParams.build();
        billingClient.launchBillingFlow(this, billingFlowParams)
                .getResponseCode();

    }
}
