package app.album

import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.pelvalix.mirroring.cast.tv.videos.AlbumVideoPlayActivity
import com.pelvalix.mirroring.cast.tv.videos.AlbumVideosActivity
import g4.j0_2
import g4.u_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Queues every entry of AlbumVideosActivity.videoList into a new player, then starts at
 * currentWindowIndex, which must be non-null.
 */
suspend fun loadPlaylist(activity: AlbumVideoPlayActivity) {
    val exoPlayer = u_2(activity).a()
    withContext(Dispatchers.Main) {
        // The player view is only touched on the main thread.
        activity.binding!!.playerView.player = exoPlayer
    }

    AlbumVideosActivity.videoList?.forEach {
        // A null path throws here and stops the whole load.
        val file = File(it.path!!)
        val videoUri =
            if (Build.VERSION.SDK_INT >= 29) FileProvider.getUriForFile(
                activity,
                "com.pelvalix.mirroring.cast.tv.provider",
                file
            ) else Uri.parse(it.path)
        exoPlayer.y(j0_2.b(videoUri))
    }
    exoPlayer.b()
    exoPlayer.setPlayWhenReady(true)
    exoPlayer.g(activity)
    exoPlayer.C(activity.currentWindowIndex!!, 10, -9223372036854775807L, false)
    withContext(Dispatchers.Main) {
    }
    activity.player = exoPlayer
}
