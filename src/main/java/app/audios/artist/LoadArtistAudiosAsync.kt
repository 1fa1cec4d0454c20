/*
 * Runs LoadArtistAudios in an async child of the given scope and stores its Deferred in
 * activity.job, so ShowArtistAudiosList can check completion, then suspends until the load ends.
 */
package app.audios.artist

import com.pelvalix.mirroring.cast.tv.audios.ArtistAudiosActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadArtistAudiosAsync(
    private val activity: ArtistAudiosActivity,
    private val selection: String,
    private val artistId: String
) {

    suspend fun load(scope: CoroutineScope){
        val deferred = scope.async {
            LoadArtistAudios(activity, selection, artistId).load()
        }
        activity.job = deferred

        deferred.await()
    }
}
