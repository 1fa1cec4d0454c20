package app.pro;

import com.android.billingclient.api.SkuDetails;

/**
 * One-time (lifetime) side of BillingManager: the lifetime product, then whether it is owned.
 */
public interface AdPresenter {
    /** The lifetime product was loaded. */
    void setSkuDetails(SkuDetails skuDetails);

    /** The lifetime product is owned: the forever flag goes on. */
    void enableAds();

    /** The lifetime product is not owned: the forever flag goes off. */
    void disableAds();
}
