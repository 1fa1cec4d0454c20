/*
 * Sets the album title from the launching intent, then loads the album's audio on an IO coroutine.
 * It then switches to the main thread to show either a list adapter or the empty-state layout. run
 * returns right after the launch, because the work runs in a new CoroutineScope that is not tied
 * to the caller.
 */
package app.audios.artist

import android.view.View
import android.widget.Toast
import app.adapter.AudioAdapter
import app.cast2.CastViewModel
import com.pelvalix.mirroring.cast.tv.audios.AlbumAudiosActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumTitleSetter (private val activity: AlbumAudiosActivity){
    suspend fun run() {
        delay(2L)
        val activity = activity
        val albumName = activity.intent.getStringExtra("albumName")
        val albumId = activity.intent.getStringExtra("albumId")

        if (albumName != null) {
            // durationText holds the album name here; a missing albumName extra leaves its current
            // text.
            activity.binding.durationText.text = albumName
        }

        CoroutineScope(Dispatchers.IO).launch {

            // Load the album's audio files off the main thread

            if (albumId != null) {
                // With no albumId extra nothing is loaded, and the main-thread block still runs on
                // whatever audioList already holds.
                activity.loadAudios(albumId)
            }

            // Views are updated on the main thread


            withContext(Dispatchers.Main) {


                try {
                    // A null audioList makes the !! throw a NullPointerException, which the last
                    // catch prints, leaving the views as they were.
                    if ((activity.audioList?.isNotEmpty())!!) {
                        activity.adapter =
                            AudioAdapter(
                                activity,
                                activity.viewModel.value,
                                activity.audioList!!
                            )

                        if (activity.adapter != null) {
                            activity.binding.itemList.adapter = activity.adapter

                            activity.binding.animationView.visibility = View.GONE

                        } else {
                            Toast.makeText(activity, "display not yet ready!", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        // An empty list hides the loading animation and the list and shows
                        // contentLayout in their place.
                        activity.binding.animationView.visibility = View.GONE
                        activity.binding.itemList.visibility = View.GONE
                        activity.binding.contentLayout.visibility =View.VISIBLE
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }
}
