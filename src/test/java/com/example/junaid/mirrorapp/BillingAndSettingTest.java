/*
 * Robolectric tests for the billing screen and the settings screen. They check that the product
 * list shows exactly one product and that tapping buy leaves ads on. They also check that only a
 * purchase in the PURCHASED state sets AppConfig.adsRemoved, and that each settings switch writes
 * true to its own key in the default shared preferences. The @After hook resets that static flag
 * so one test cannot affect the next.
 */
package com.example.junaid.mirrorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.mw.hd.mobile.mirror.pro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingAndSettingTest {
    @After
    public void resetShared() {
        AppConfig.adsRemoved = false;
    }

    @Test
    public void productListsAndBuyingStaysUnpaid() {
        Billing billing = Robolectric.buildActivity(Billing.class).setup().get();
        billing.findViewById(R.id.btn_product).performClick();
        RecyclerView products = billing.findViewById(R.id.lv_products);
        // RecyclerView creates no rows until it is measured and laid out, so without these two
        // calls findViewHolderForAdapterPosition would return null.
        products.measure(0, 0);
        products.layout(0, 0, 1000, 1000);

        assertEquals(1, products.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = products.findViewHolderForAdapterPosition(0);
        assertEquals("ads_free", ((TextView) row.itemView.findViewById(R.id.product_name)).getText().toString());
        row.itemView.findViewById(R.id.btn_buy).performClick();

        // Tapping buy on its own must not set the flag; only consumePurchase with a purchased
        // state does.
        assertFalse(AppConfig.adsRemoved);
    }

    @Test
    public void onlyPurchasedStateRemovesAds() {
        Billing billing = Robolectric.buildActivity(Billing.class).setup().get();
        // A purchase built with state 0 must leave ads on, while the PURCHASED one below must
        // remove them.
        billing.consumePurchase(new Purchase(0, "pending"));
        assertFalse(AppConfig.adsRemoved);
        billing.consumePurchase(new Purchase(Purchase.PurchaseState.PURCHASED, "paid"));
        assertTrue(AppConfig.adsRemoved);
    }

    @Test
    public void settingSwitchesWriteTheKeysTheCameraReads() {
        setting screen = Robolectric.buildActivity(setting.class).setup().get();
        // Runs queued main-looper work so the preference fragment is attached before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) screen.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);

        for (String key : new String[]{"switch_preference_sound", "switch_preference_flip"}) {
            SwitchPreferenceCompat preference = fragment.findPreference(key);
            preference.performClick();
            assertTrue(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean(key, false));
        }
    }
}
