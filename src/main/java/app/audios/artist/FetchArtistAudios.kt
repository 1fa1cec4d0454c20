/*
 * Loads one artist's audio files from MediaStore into the activity's audioList, then shows them on
 * the main thread.
 */
package app.audios.artist

import com.pelvalix.mirroring.cast.tv.audios.ArtistAudiosActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class FetchArtistAudios(
    private val activity: ArtistAudiosActivity,
    private val artistId: String?
){

    suspend fun fetch() {
        // With a null artistId no query runs and audioList keeps its old contents, but the list is
        // still shown.
        if (artistId != null) {
            activity.audioList = arrayListOf()
            coroutineScope {
                LoadArtistAudiosAsync(
                    activity,
                    "artist_id like? ",
                    artistId
                ).load(this)
            }
        }

        // The list is bound to views, so it is shown on the main thread
        withContext(Dispatchers.Main) {
            ShowArtistAudiosList(activity).show()
        }
    }
}
