/*
 * Carries just the immutable kind value for the ad setup; it adds no behaviour of its own.
 */
package core;

import app.ads.AdConfig;

/**
 * The screen that prepares the interstitial: kind 5 is the splash screen, any other the first-time screen.
 */
public class ScreenAdConfig implements AdConfig {
    public final int kind;

    public ScreenAdConfig(int kind) {
        this.kind = kind;
    }
}
