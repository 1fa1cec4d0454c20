/*
 * View holder that looks up its three child views once, when it is built, and keeps the popup's
 * anchor view so a row can reach it.
 */
package app.listeners3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvalix.mirroring.cast.tv.R

/** Row of the settings popup of a [PopupAnchorView] (Identity mode 0): title, optional subtitle and icon. */
class PlayerCallbacks(
    val anchor: PopupAnchorView,
    view: View,
) : RecyclerView.ViewHolder(view) {
    /**
     * The fields are non-null, so a row layout missing any of these ids fails when the holder is
     * built.
     */
    val title: TextView = view.findViewById(R.id.popupTitle)
    val subtitle: TextView = view.findViewById(R.id.popupSubtitle)
    val icon: ImageView = view.findViewById(R.id.popupIcon)
}
