/*
 * Fills the album videos grid once loading has finished. When there are videos, it shows a
 * three-column list backed by a new VideoAdapter. Otherwise it hides the loading animation and
 * shows the content layout.
 */
package app.album

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvalix.mirroring.cast.tv.videos.AlbumVideosActivity
import app.media2.VideoAdapter
import app.cast2.CastViewModel

suspend fun updateVideosGrid(activity: AlbumVideosActivity) {
    // Nothing happens unless downloadJob has completed, and a null job throws here.
    if (activity.downloadJob?.isCompleted!!) {
        val videos = AlbumVideosActivity.videoList
        // A null videoList throws; an empty one takes the else branch.
        if ((if (videos != null) !videos.isEmpty() else null)!!) {
            activity.binding.animationView.visibility = View.GONE
            activity.binding.itemList.visibility = View.VISIBLE
            activity.binding.itemList.layoutManager =
                GridLayoutManager(activity, 3) as RecyclerView.LayoutManager
            // The adapter gets the activity's view model and the same shared videoList instance
            // that readVideos filled.
            activity.videoAdapter = VideoAdapter(
                activity,
                activity.lazyInstance.value as CastViewModel,
                AlbumVideosActivity.videoList!!,
                true,
                0
            )
            activity.binding.itemList.adapter = activity.videoAdapter as RecyclerView.Adapter<*>?
            activity.videoAdapter?.notifyDataSetChanged()
        } else {
            activity.binding.animationView.visibility = View.GONE
            activity.binding.contentLayout.visibility = View.VISIBLE
            activity.binding.itemList.visibility = View.VISIBLE
        }
        return
    }
}
