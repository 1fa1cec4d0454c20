/*
 * Implementations receive each subscription product's details through that product's own method
 * once it loads. After that comes one ownership verdict: onSubscribed with the owned product id,
 * or onUnsubscribed.
 */
package app.pro;

import com.android.billingclient.api.SkuDetails;

/**
 * Subscription side of BillingManager: the loaded plans by kind (weekly 0, monthly 1, annually 2,
 * annually_2 3, no-trial 4, see PlanSelectionRunnable), then whether a subscription is owned.
 */
public interface InAppPurchaseListener2 {
    void onWeeklyPlan(SkuDetails skuDetails);

    void onMonthlyPlan(SkuDetails skuDetails);

    void onAnnuallyPlan(SkuDetails skuDetails);

    void onAnnuallyPlanSecond(SkuDetails skuDetails);

    void onAnnuallyNoTrialPlan(SkuDetails skuDetails);

    /** A subscription to subscriptionType is owned (bought or acknowledged). */
    void onSubscribed(String subscriptionType);

    /** No subscription is owned. */
    void onUnsubscribed();
}
