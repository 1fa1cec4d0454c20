/*
 * A JavaScript bridge that receives video source URLs from the script CastWebViewClient injects
 * when a page finishes. It keeps only http or https URLs ending in .mp4 or .m3u8. It stores each
 * one in activity.videoUrl and changes the stream icon, as CastWebViewClient does for loaded
 * resources.
 */
package app.webbrowser.listeners

import android.webkit.JavascriptInterface
import com.pelvalix.mirroring.cast.tv.webbrowsercast.LoadWebsiteForCasting

class VideoLinkBridge(val activity: LoadWebsiteForCasting) {

    /**
     * The annotation is what exposes this method to page scripts through the registered object.
     */
    @JavascriptInterface
    fun processVideoLinks(videoLinks: String) {
        if (videoLinks.startsWith("https://") || videoLinks.startsWith("http://")) {
            if (videoLinks.endsWith(".mp4") || videoLinks.endsWith(".m3u8")) {
                activity.videoUrl = videoLinks
                activity.binding?.streamIcon?.setBackgroundResource(2131231451)
            }
        }
    }
}
