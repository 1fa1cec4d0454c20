/*
 * Handles preview clicks by code: 0 calls the activity's handleBack, and every other code hides
 * the delete-confirmation panel, so codes 1 and above behave the same.
 */
package app.whiteboard

import android.view.View
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.DrawingDetailsPrevew

class DrawingPreviewClickListener(private val activity: DrawingDetailsPrevew, private val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.handleBack()
            }
            1 -> {
                activity.binding!!.deleteDialogLayout.visibility = View.GONE
            }
            else -> {
                activity.binding!!.deleteDialogLayout.visibility = View.GONE
            }
        }
    }
}
