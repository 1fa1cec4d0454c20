/*
 * Holds the banner image and parent container of one whiteboard list row, looked up by id once
 * when the holder is built, together with the WhiteBoardItemsAdapter that owns it.
 */
package app.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.listeners3.WhiteBoardItemsAdapter
import com.appbroker.roundedimageview.RoundedImageView
import com.pelvalix.mirroring.cast.tv.R

class BannerViewHolder(
    val listAdapter: WhiteBoardItemsAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val banner: RoundedImageView = itemView.findViewById(R.id.allInOneBanner)
    val container: ConstraintLayout = itemView.findViewById(R.id.parentView)

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
