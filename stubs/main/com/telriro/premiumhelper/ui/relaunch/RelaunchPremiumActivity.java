package com.telriro.premiumhelper.ui.relaunch;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.premium.Offer;
import app.premium.PremiumHelper;
import app.ui.listeners.DismissOrPremiumClickListener;
import app.ui.listeners.PermissionDialogClickListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.mw.hd.mobile.mirror.pro.R;

import java.util.Collections;

/**
 * Stand-in for the premium library's relaunch offer screen: plain, a close button and a buy
 * button wired to the app's listeners. The offer is the product the billing client answers;
 * buying goes through the billing client, and the screen closes only on a purchase.
 */
public class RelaunchPremiumActivity extends AppCompatActivity {
    public static final String OFFER_SKU = "premium_offer";
    public PremiumHelper premiumHelper;
    public Offer offer;
    /** Where the screen was opened from (extra "source"). */
    public String source;
    public View buttonClose;
    public BillingClient billing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relaunch_premium);
        premiumHelper = PremiumHelper.Companion.getInstance();
        source = getIntent().hasExtra("source") ? getIntent().getStringExtra("source") : "relaunch";
        buttonClose = findViewById(R.id.relaunch_premium_close);
        buttonClose.setOnClickListener(new PermissionDialogClickListener(this, 1));
        findViewById(R.id.relaunch_premium_buy).setOnClickListener(new DismissOrPremiumClickListener(this, 1));
        billing = BillingClient.newBuilder(this).setListener((result, purchases) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
                finish();
            }
        }).enablePendingPurchases().build();
        billing.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(Collections.singletonList(OFFER_SKU))
                        .setType(BillingClient.SkuType.INAPP).build();
                billing.querySkuDetailsAsync(params, (answer, details) -> {
                    if (details != null && !details.isEmpty()) {
                        offer = new Offer(details.get(0));
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
}
