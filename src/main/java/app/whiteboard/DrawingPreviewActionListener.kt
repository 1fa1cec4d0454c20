/*
 * Acts on a saved drawing in the preview screen according to the action code: 0 shares the image
 * file, 1 toggles the delete-confirmation panel and wires its buttons, and any other code deletes
 * the file. The file is found by taking the last name segment of imgPath under the app's
 * Mirror_Drawing folder. Delete is reached through the panel's delete button, which gets a new
 * listener with code 2.
 */
package app.whiteboard

import android.content.ContextWrapper
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.FileProvider
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.DrawingDetailsPrevew
import java.io.File

class DrawingPreviewActionListener(private val activity: DrawingDetailsPrevew, private val imgPath: String?, private val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                try {
                    activity.binding!!.deleteDialogLayout.visibility = View.GONE
                    val contextWrapper = ContextWrapper(activity)
                    val rootPath = File(activity.getExternalFilesDir(null), "Mirror_Drawing")
                    // Only the name of imgPath is kept, so a path like .../Mirror_Drawing/a.png
                    // resolves to a.png under the external files folder; a null imgPath throws
                    // here and lands in the catch.
                    val file = File(rootPath, File(imgPath).name)
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    // The authority is the package name plus .provider and must match a declared
                    // FileProvider; a file outside its configured paths throws and is only logged.
                    val uri = FileProvider.getUriForFile(
                        activity.applicationContext,
                        activity.packageName + ".provider",
                        file
                    )
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.putExtra(Intent.EXTRA_TITLE, activity.resources.getString(R.string.share_with_friends))
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=" + activity.packageName
                    )
                    val chooser = Intent.createChooser(intent, "Chooser Title")
                    // The read grant is added to the chooser intent as well, so the app picked
                    // from it can open the content URI.
                    chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity.startActivity(chooser)
                } catch (e: Exception) {
                    Log.e("Failed share", "Failed" + e.localizedMessage)
                }
            }
            1 -> {
                if (activity.binding!!.deleteDialogLayout.visibility == View.VISIBLE) {
                    activity.binding!!.deleteDialogLayout.visibility = View.GONE
                } else {
                    // imgPath must be non-null here, or the listener throws.
                    imgPath!!.let {
                        activity.binding!!.deleteDialogLayout.visibility = View.VISIBLE
                        activity.binding!!.deleteDialogLayout.startAnimation(
                            AnimationUtils.loadAnimation(
                                activity,
                                R.anim.card_open_animation
                            )
                        )
                        activity.binding!!.deleteButton.setOnClickListener(DrawingPreviewActionListener(activity, it, 2))
                        // Cancel hides the panel through action 1, and a tap on the panel itself
                        // hides it through action 2.
                        activity.binding!!.cancelButton.setOnClickListener(DrawingPreviewClickListener(activity, 1))
                        activity.binding!!.deleteDialogLayout.setOnClickListener(DrawingPreviewClickListener(activity, 2))
                    }
                }
            }
            else -> {
                activity.binding!!.deleteDialogLayout.visibility = View.GONE
                try {
                    val contextWrapper = ContextWrapper(activity)
                    val rootPath = File(activity.getExternalFilesDir(null), "Mirror_Drawing")
                    val file = File(rootPath, File(imgPath).name)
                    // The result of delete is not checked, so the update_ui broadcast and finish
                    // follow either way.
                    file.delete()
                    activity.sendBroadcast(Intent("update_ui"))
                    activity.finish()
                } catch (e: Exception) {
                    Log.e("Unable to delete", "")
                }
            }
        }
    }
}
