// Stand-in for the full-screen ad event listener of a mediation adapter's ad wrappers (the relayed, bridged and
// proxied ads that app.ads.FullScreenCallback kinds 2-7 forward to; Unity Ads SCAR-adapter-like, unsure).
package relay;

public interface AdEventListener {
    void onAdClicked();

    void onAdClosed();

    void onAdOpened();

    void onAdImpression();

    void onAdFailedToShow(int code, String message);
}
