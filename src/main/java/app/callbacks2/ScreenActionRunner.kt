/*
 * Carries out one of two follow-up actions after an ad step, chosen by mode. Mode 0 swaps the
 * intro view on a StartingFirstTimeScreen for the content and action views. Any other mode closes
 * the loading dialog held by an AppOpenManager.
 */
package app.callbacks2

import android.view.View
import app.ads.ActionCallback
import com.pelvalix.mirroring.cast.tv.ads.AppOpenManager
import com.pelvalix.mirroring.cast.tv.activities.StartingFirstTimeScreen

class ScreenActionRunner(
    val target: Any,
    val mode: Int
) : ActionCallback {
    override fun performAction() {
        when (mode) {
            0 -> {
                val activity = target as StartingFirstTimeScreen
                val introView = activity.introView!!
                introView.visibility = View.GONE
                val contentView = activity.contentView!!
                contentView.visibility = View.VISIBLE
                val actionView = activity.actionView!!
                actionView.visibility = View.VISIBLE
                Unit
            }

            else -> {
                val manager = target as AppOpenManager
                try {
                    val dialog = manager.loadingDialog
                    if (dialog != null) {
                        dialog.dismiss()
                        // Clearing the field makes a repeat call a no-op. If dismiss throws, the
                        // exception is printed and dropped, and the field stays set.
                        manager.loadingDialog = null
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                Unit
            }
        }
    }
}
