/*
 * The three views are lateinit, so reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package app.media.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Row of the cast-device list; DeviceAdapter sets the views once when it creates the holder. */
class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var nameView: TextView
    lateinit var typeView: TextView
    lateinit var iconView: ImageView
}
