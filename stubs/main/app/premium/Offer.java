package app.premium;

import com.android.billingclient.api.SkuDetails;

/**
 * Stand-in for the premium library's offer: the product the relaunch offer screen sells, as the
 * billing client answered it.
 */
public final class Offer {
    public final String id;
    public final SkuDetails skuDetails;

    public Offer(SkuDetails skuDetails) {
        this.id = skuDetails.getSku();
        this.skuDetails = skuDetails;
    }
}
