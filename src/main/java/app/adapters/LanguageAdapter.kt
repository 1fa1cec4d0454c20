/*
 * Shows LanguageItem rows with their name and flag image, drawing a ring behind the row at
 * selectedIndex and a white background behind the others. activity and items are lateinit and must
 * be set before the RecyclerView asks for counts or views. Each bound row gets an
 * ActionClickListener that updates selectedIndex, rebinds every row and reports the pick to the
 * listener.
 */
package app.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ItemLanguageListener
import app.models.LanguageItem
import com.pelvalix.mirroring.cast.tv.R

class LanguageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var activity: Activity
    lateinit var items: ArrayList<LanguageItem>
    var listener: ItemLanguageListener? = null

    /**
     * Defaults to row 0, so the first language appears selected before any tap.
     */
    var selectedIndex = 0

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val languageViewHolder = holder as LanguageItemViewHolder
        try {
            val model = items[position]
            languageViewHolder.title.text = model.name
            // The listener captures this bind's position and model, so each rebind replaces it
            // with current values.
            languageViewHolder.layout.setOnClickListener(
                ActionClickListener(this, position, model)
            )
            languageViewHolder.flag.setImageResource(model.flagRes)

            if (selectedIndex == position) {
                languageViewHolder.selectionBackground.setBackgroundResource(
                    R.drawable.ic_round_ring
                )
            } else {
                languageViewHolder.selectionBackground.setBackgroundResource(
                    R.color.white
                )
            }
        } catch (err: Exception) {
        }
    }

    /**
     * Inflates from activity rather than from the parent's context; the !! lookups make a layout
     * missing an id fail here instead of at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.item_language_screen_2, parent, false)
        val holder = LanguageItemViewHolder(view)
        holder.layout = view.findViewById<View>(R.id.roundLayout)!!
        holder.title = view.findViewById<TextView>(R.id.titleView)!!
        holder.selectionBackground = view.findViewById<View>(R.id.ringView)!!
        holder.flag = view.findViewById<ImageView>(R.id.iconBanner)!!
        return holder
    }
}
