package app.album

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvalix.mirroring.cast.tv.videos.AlbumVideosActivity
import app.media2.VideoAdapter
import app.cast2.CastViewModel

suspend fun updateVideosGrid(activity: AlbumVideosActivity) {
    // Nothing happens unless job?.o() is true; a null job throws on the !!.
    if (activity.job?.o()!!) {
        val videos = AlbumVideosActivity.videoList
        // A null videoList throws here. An empty list shows emptyView instead of the grid.
        if ((if (videos != null) !videos.isEmpty() else null)!!) {
            activity.binding.loadingView.visibility = View.GONE
            activity.binding.recyclerView.visibility = View.VISIBLE
            activity.binding.recyclerView.layoutManager =
                GridLayoutManager(activity, 3) as RecyclerView.LayoutManager
            activity.adapter = VideoAdapter(
                activity,
                activity.viewModel.value as CastViewModel,
                AlbumVideosActivity.videoList!!,
                true,
                0
            )
            activity.binding.recyclerView.adapter = activity.adapter as RecyclerView.Adapter<*>?
            activity.adapter?.notifyDataSetChanged()
        } else {
            activity.binding.loadingView.visibility = View.GONE
            activity.binding.emptyView.visibility = View.VISIBLE
            activity.binding.recyclerView.visibility = View.VISIBLE
        }
        return
    }
}
