/*
 * Runs loadVideos on Dispatchers.IO and suspends the caller until the scan finishes.
 */
package app.album

import com.pelvalix.mirroring.cast.tv.videos.VideosActivity
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun loadVideosLauncher(activity: VideosActivity) {
    withContext(Dispatchers.IO) { loadVideos(activity) }
}
