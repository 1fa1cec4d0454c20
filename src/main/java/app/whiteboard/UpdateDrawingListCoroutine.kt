/*
 * Shows the empty-status layout for an empty list; otherwise it shows the feed and replaces the
 * adapter's data with the list. Pull-to-refresh is disabled in both cases.
 */
package app.whiteboard

import android.view.View
import app.drawing.SavedDrawing
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.AllSavedDrawings

fun updateDrawingList(list: ArrayList<SavedDrawing>, activity: AllSavedDrawings) {
    if (list.isEmpty()) {
        activity.binding.feedList.visibility = View.GONE
        activity.binding.statusLayout.visibility = View.VISIBLE
    } else {
        activity.binding.feedList.visibility = View.VISIBLE
        activity.binding.statusLayout.visibility = View.GONE
        val adapter = activity.drawingsAdapter
        // With no adapter yet, the list is dropped; adapterData must be an ArrayList or the cast
        // throws.
        if (adapter != null) {
            (adapter.adapterData as ArrayList<SavedDrawing>).clear()
            (adapter.adapterData as ArrayList<SavedDrawing>).addAll(list)
            adapter.notifyDataSetChanged()
        }
        activity.drawingsAdapter?.notifyDataSetChanged()
    }
    activity.binding.swipeRefresh.isEnabled = false
}
