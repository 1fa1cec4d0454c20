// Stand-in for a mediation adapter's ad wrapper (Unity Ads SCAR-adapter-like, unsure): it holds the listener that
// app.ads.FullScreenCallback forwards the AdMob full-screen events to.
package bridge;

import relay.AdEventListener;

public final class PrimaryBridgedAd {
    public final AdEventListener listener;

    public PrimaryBridgedAd(AdEventListener listener) {
        this.listener = listener;
    }
}
