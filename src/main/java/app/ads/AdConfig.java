package app.ads;

/**
 * Which screen prepares the interstitial (see core.ScreenAdConfig).
 */
public interface AdConfig {
}
