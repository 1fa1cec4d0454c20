// Stand-in for Google Play Billing Library (com.android.billingclient:billing 4.x): BillingFlowParams.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class BillingFlowParams {
    private final ArrayList<SkuDetails> skuDetailsList;

    private BillingFlowParams(ArrayList<SkuDetails> skuDetailsList) {
        this.skuDetailsList = skuDetailsList;
    }

    ArrayList<SkuDetails> getSkuDetailsList() {
        return skuDetailsList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            skuDetailsList.clear();
            skuDetailsList.add(skuDetails);
            return this;
        }

        public BillingFlowParams build() {
            if (skuDetailsList.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            return new BillingFlowParams(new ArrayList<>(skuDetailsList));
        }
    }
}
