// Stand-in for a mediation adapter's ad wrapper (Unity Ads SCAR-adapter-like, unsure): it holds the listener that
// app.ads.FullScreenCallback forwards the AdMob full-screen events to.
package proxy;

import relay.AdEventListener;

public final class PrimaryProxiedAd {
    public final AdEventListener listener;

    public PrimaryProxiedAd(AdEventListener listener) {
        this.listener = listener;
    }
}
