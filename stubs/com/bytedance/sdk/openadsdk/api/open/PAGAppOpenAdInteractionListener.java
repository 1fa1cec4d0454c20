// Stand-in for Pangle (ByteDance) PAGAppOpenAdInteractionListener (not served here): what a shown app-open ad reports.
package com.bytedance.sdk.openadsdk.api.open;

public interface PAGAppOpenAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
