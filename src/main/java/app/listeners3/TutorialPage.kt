/*
 * Looks up the title and indicator views once, when the holder is built; a layout lacking either
 * id fails then, since the fields are non-null.
 */
package app.listeners3

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvalix.mirroring.cast.tv.R

/** One row of the playback-speed popup (MediaPlayerPhotoAdapter mode 0): the value and its picked mark. */
class TutorialPage(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.speed_title)
    val indicator: View = view.findViewById(R.id.speed_indicator)
}
