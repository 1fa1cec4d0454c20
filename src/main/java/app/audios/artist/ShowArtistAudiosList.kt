/*
 * Binds the activity's audioList to its RecyclerView once the load job has completed, or switches
 * to the empty-state layout when nothing was found.
 */
package app.audios.artist

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.cast2.CastViewModel
import app.adapter.AudioAdapter
import com.pelvalix.mirroring.cast.tv.audios.ArtistAudiosActivity

class ShowArtistAudiosList(private val activity: ArtistAudiosActivity) {

    fun show(){
        try {
            // Nothing happens unless the job has completed; if job is null, the !! throws a
            // NullPointerException that the last catch takes, so nothing is shown.
            if (activity.job?.isCompleted!!) {
                if (activity.audioList!!.isNotEmpty()) {
                    // A one-column GridLayoutManager lays the items out as a single vertical list.
                    activity.binding.itemList.layoutManager = GridLayoutManager(activity, 1)
                    activity.adapter = AudioAdapter(
                        activity, activity.viewModel.value,
                        activity.audioList!!
                    )
                    activity.binding.itemList.adapter = activity.adapter
                    activity.binding.itemList.setItemViewCacheSize(20)
                } else {
                    // Nothing found for this artist: show the empty state instead of the list
                    activity.binding.itemList.visibility = View.GONE
                    activity.binding.animationView.visibility = View.GONE
                    activity.binding.contentLayout.visibility = View.VISIBLE
                }
            }
        } catch (e: IllegalStateException) {
            // Each catch only logs the stack trace, so after a failure the views stay as they
            // were.
            e.printStackTrace()
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
