/*
 * Builds an ExoPlayer for VideoPlayActivity and attaches it to both player views. It queues one
 * MediaItem per cachedVideos entry in list order, so a playlist index equals the cachedVideos
 * index. Playback starts at the item given by activity.position, and the player is stored on the
 * activity for the click handlers.
 */
package app.album

import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.pelvalix.mirroring.cast.tv.videos.VideoPlayActivity
import com.pelvalix.mirroring.cast.tv.videos.VideosActivity
import app.photos.PhotoItem
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import java.io.File

internal fun setupPlayer(activity: VideoPlayActivity) {
    val player = ExoPlayer.Builder(activity).build()
    activity.binding?.playerView?.setPlayer(player)
    activity.binding?.playerControlView?.setPlayer(player)
    VideosActivity.cachedVideos?.let { videos ->
        for (video in videos) {
            val file = File((video as PhotoItem).path)
            // On Android Q and later the file is exposed as a FileProvider content URI under the
            // app's authority; earlier versions parse the raw path.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                FileProvider.getUriForFile(activity, "com.pelvalix.mirroring.cast.tv.provider", file)
            } else {
                Uri.parse(video.path)
            }
            player.addMediaItem(MediaItem.fromUri(data!!))
        }
    }
    player.prepare()
    player.setPlayWhenReady(true)
    // The activity receives player events as a Player.Listener.
    player.addListener(activity)
    val position = activity.position
    if (position != null) {
        val index = position.toInt()
        // Start at the selected item with an unset position
        player.seekTo(index, C.TIME_UNSET)
    }
    activity.player = player
}
