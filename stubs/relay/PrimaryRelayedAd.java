// Stand-in for a mediation adapter's ad wrapper (Unity Ads SCAR-adapter-like, unsure): it holds the listener that
// app.ads.FullScreenCallback forwards the AdMob full-screen events to.
package relay;

import relay.AdEventListener;

public final class PrimaryRelayedAd {
    public final AdEventListener listener;

    public PrimaryRelayedAd(AdEventListener listener) {
        this.listener = listener;
    }
}
