/*
 * Holds one row's label and icon views, looked up once at creation so they can be rebound later.
 */
package app.callbacks2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvalix.mirroring.cast.tv.R

class CustomItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Throws if the inflated layout lacks either id.
     */
    val label: TextView = itemView.findViewById<TextView>(R.id.labelTextView)!!
    val icon: ImageView = itemView.findViewById<ImageView>(R.id.iconImageView)!!
}
