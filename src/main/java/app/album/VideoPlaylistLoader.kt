/*
 * Builds an ExoPlayer holding every video in AlbumVideosActivity.videoList and attaches it to the
 * activity's player view on the main thread. It then prepares the player, makes the activity its
 * listener, and starts playback at the activity's currentWindowIndex.
 */
package app.album

import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.pelvalix.mirroring.cast.tv.videos.AlbumVideoPlayActivity
import com.pelvalix.mirroring.cast.tv.videos.AlbumVideosActivity
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun loadPlaylist(activity: AlbumVideoPlayActivity) {
    val exoPlayer = ExoPlayer.Builder(activity).build()
    withContext(Dispatchers.Main) {
        activity.binding!!.playerView.player = exoPlayer
    }

    AlbumVideosActivity.videoList?.forEach {
        val file = File(it.path!!)
        // From API 29 the file is shared as a content URI through the FileProvider authority;
        // older versions parse the raw path.
        val videoUri =
            if (Build.VERSION.SDK_INT >= 29) FileProvider.getUriForFile(
                activity,
                "com.pelvalix.mirroring.cast.tv.provider",
                file
            ) else Uri.parse(it.path)
        exoPlayer.addMediaItem(MediaItem.fromUri(videoUri))
    }
    exoPlayer.prepare()
    exoPlayer.setPlayWhenReady(true)
    exoPlayer.addListener(activity)
    // currentWindowIndex must be set beforehand, or the !! throws.
    exoPlayer.seekTo(activity.currentWindowIndex!!, C.TIME_UNSET)
    withContext(Dispatchers.Main) {
    }
    // The activity's player field only changes here, after all setup is done.
    activity.player = exoPlayer
}
