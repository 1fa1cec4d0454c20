// Stand-in for an ad SDK internal (renamed package, SDK not served here): a video ad.
package video;

public class VideoAd {
}
