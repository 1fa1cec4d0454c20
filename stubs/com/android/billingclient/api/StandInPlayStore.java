// Part of the Google Play Billing Library stand-in (not a library class): the store behind BillingClient.
// It lists the app's products (the product ids the app names, with a price each) and keeps the purchases
// the user owns. Nothing is owned and no flow can pay; only a test's own call to ownPurchase puts one here.
package com.android.billingclient.api;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class StandInPlayStore {
    private static final Map<String, SkuDetails> PRODUCTS = new LinkedHashMap<>();
    private static final List<Purchase> OWNED = new ArrayList<>();
    private static int tokens;

    static {
        add("screen_mirroring_weekly", BillingClient.SkuType.SUBS, 1_990_000L, "P1W");
        add("screen_mirroring_monthly", BillingClient.SkuType.SUBS, 4_990_000L, "P1M");
        add("screen_mirroring_annually", BillingClient.SkuType.SUBS, 19_990_000L, "P1Y");
        add("screen_mirroring_annually_2", BillingClient.SkuType.SUBS, 14_990_000L, "P1Y");
        add("screen_mirroring_annually_no_trial", BillingClient.SkuType.SUBS, 24_990_000L, "P1Y");
        add("screen_mirroring_lifetime", BillingClient.SkuType.INAPP, 29_990_000L, "");
    }

    private StandInPlayStore() {
    }

    private static void add(String sku, String type, long micros, String period) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance("USD"));
        try {
            // The price string is always US dollars in US format, so 1_990_000 micros gives
            // "$1.99" whatever the device locale, whereas Play gives prices in the user's own
            // currency.
            JSONObject json = new JSONObject()
                    .put("productId", sku)
                    .put("type", type)
                    .put("price", format.format(micros / 1_000_000.0))
                    .put("price_amount_micros", micros)
                    .put("price_currency_code", "USD")
                    .put("title", sku.replace('_', ' '))
                    .put("description", sku.replace('_', ' '))
                    .put("subscriptionPeriod", period);
            PRODUCTS.put(sku, new SkuDetails(json.toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized SkuDetails product(String sku) {
        return PRODUCTS.get(sku);
    }

    static synchronized boolean owns(String sku) {
        for (Purchase p : OWNED) {
            if (p.getSkus().contains(sku)) {
                return true;
            }
        }
        return false;
    }

    static synchronized List<Purchase> purchases(String type) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase p : OWNED) {
            SkuDetails details = PRODUCTS.get(p.getSkus().get(0));
            if (details != null && details.getType().equals(type)) {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * Built only from the purchases owned now, so clear() empties it too; Play's history also
     * keeps the latest purchase of each product after it has expired, been cancelled or been
     * consumed.
     */
    static synchronized List<PurchaseHistoryRecord> history(String type) {
        List<PurchaseHistoryRecord> list = new ArrayList<>();
        try {
            for (Purchase p : purchases(type)) {
                list.add(new PurchaseHistoryRecord(p.getOriginalJson(), p.getSignature()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    static synchronized boolean acknowledge(String token) {
        for (int i = 0; i < OWNED.size(); i++) {
            Purchase p = OWNED.get(i);
            if (p.getPurchaseToken().equals(token)) {
                try {
                    JSONObject json = new JSONObject(p.getOriginalJson()).put("acknowledged", true);
                    OWNED.set(i, new Purchase(json.toString(), p.getSignature()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return true;
            }
        }
        return false;
    }

    /** For tests only: makes the user own the product, bought but not yet acknowledged. */
    public static synchronized Purchase ownPurchase(String sku) {
        if (!PRODUCTS.containsKey(sku)) {
            throw new IllegalArgumentException("Unknown product: " + sku);
        }
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA.STANDIN-" + (++tokens))
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", "standin-token-" + tokens)
                    .put("acknowledged", false);
            // The signature is empty, where a purchase from Play comes signed over its JSON.
            Purchase purchase = new Purchase(json.toString(), "");
            OWNED.add(purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** For tests only: forgets every purchase. */
    public static synchronized void clear() {
        OWNED.clear();
    }
}
