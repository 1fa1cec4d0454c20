package app.whiteboard

import android.view.View
import app.model.DrawingItem
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.AllSavedDrawings

/**
 * Changes views, so it must run on the main thread. Either way, pull-to-refresh ends disabled.
 */
fun updateDrawingList(list: ArrayList<DrawingItem>, activity: AllSavedDrawings) {
    if (list.isEmpty()) {
        activity.binding.drawingsRecyclerView.visibility = View.GONE
        activity.binding.emptyLayout.visibility = View.VISIBLE
    } else {
        activity.binding.drawingsRecyclerView.visibility = View.VISIBLE
        activity.binding.emptyLayout.visibility = View.GONE
        val adapter = activity.drawingsAdapter
        if (adapter != null) {
            // Replaces the adapter's contents with the scanned list.
            adapter.sourceList?.clear()
            adapter.sourceList.addAll(list)
            adapter.notifyDataSetChanged()
        }
        activity.drawingsAdapter?.notifyDataSetChanged()
    }
    activity.binding.refreshLayout.isEnabled = false
}
