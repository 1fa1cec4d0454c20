// Stand-in for Pangle (ByteDance) SDK's BiddingTokenCallback, not served here.
package com.bytedance.sdk.openadsdk.api.init;

public interface BiddingTokenCallback {
    void onBiddingTokenCollected(String token);
}
