// Stand-in for Google Play Billing Library (com.android.billingclient:billing 4.x): BillingClient.
// There is no Play Store here: the client talks to StandInPlayStore, which lists the products and keeps
// what the user owns (nothing, unless a test's own call puts a purchase there). Every answer is posted to
// the main thread, as the library does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class BillingClient {

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(String skuType, PurchasesResponseListener listener);

    public abstract void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener);

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new StandInClient(listener);
        }
    }

    static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static final class StandInClient extends BillingClient {
        private final PurchasesUpdatedListener purchasesUpdatedListener;
        private final Handler main = new Handler(Looper.getMainLooper());
        private boolean connected;

        StandInClient(PurchasesUpdatedListener listener) {
            this.purchasesUpdatedListener = listener;
        }

        @Override
        public boolean isReady() {
            return connected;
        }

        /**
         * Setup reports OK at once in this stub, with no service bound. The library binds the Play
         * billing service and can report a failure such as BILLING_UNAVAILABLE.
         */
        @Override
        public void startConnection(BillingClientStateListener listener) {
            if (connected) {
                main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
                return;
            }
            connected = true;
            main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
        }

        @Override
        public void endConnection() {
            connected = false;
        }

        private BillingResult notReady() {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!connected) {
                return notReady();
            }
            SkuDetails details = params.getSkuDetailsList().get(0);
            if (StandInPlayStore.product(details.getSku()) == null) {
                return result(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase.");
            }
            if (StandInPlayStore.owns(details.getSku())) {
                return result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
            }
            // No payment can be made here: the purchase screen closes without a purchase.
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED, "No payment method: the flow ended unpaid."), null));
            return result(BillingResponseCode.OK, "");
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            if (!connected) {
                BillingResult r = notReady();
                main.post(() -> listener.onAcknowledgePurchaseResponse(r));
                return;
            }
            boolean known = StandInPlayStore.acknowledge(params.getPurchaseToken());
            BillingResult r = known ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.ITEM_NOT_OWNED, "Purchase token is not known.");
            main.post(() -> listener.onAcknowledgePurchaseResponse(r));
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            if (!connected) {
                BillingResult r = notReady();
                main.post(() -> listener.onSkuDetailsResponse(r, null));
                return;
            }
            List<SkuDetails> found = new ArrayList<>();
            for (String sku : params.getSkusList()) {
                SkuDetails details = StandInPlayStore.product(sku);
                if (details != null && details.getType().equals(params.getSkuType())) {
                    found.add(details);
                }
            }
            main.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found));
        }

        @Override
        public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
            if (!connected) {
                BillingResult r = notReady();
                main.post(() -> listener.onQueryPurchasesResponse(r, new ArrayList<>()));
                return;
            }
            List<Purchase> owned = StandInPlayStore.purchases(skuType);
            main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
        }

        @Override
        public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
            if (!connected) {
                BillingResult r = notReady();
                main.post(() -> listener.onPurchaseHistoryResponse(r, null));
                return;
            }
            List<PurchaseHistoryRecord> history = StandInPlayStore.history(skuType);
            main.post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), history));
        }
    }
}
