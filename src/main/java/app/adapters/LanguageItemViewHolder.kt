/*
 * Every field is lateinit, so reading one before LanguageAdapter has assigned it throws
 * UninitializedPropertyAccessException.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One row of the language list; LanguageAdapter sets its views after inflating the row. */
class LanguageItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var layout: View
    lateinit var title: TextView
    lateinit var selectionBackground: View
    lateinit var flag: ImageView
}
