// Stand-in for an ad SDK internal (renamed package, SDK not served here): a full-screen ad.
package fullscreen;

public class FullscreenAd {
}
