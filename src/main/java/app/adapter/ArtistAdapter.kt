/*
 * Backs a RecyclerView with either artist rows (mode 0, from the Context constructor) or
 * expandable FAQ rows (mode 1, from the FAQActivity constructor). In both modes artists holds the
 * row items and sets the item count. The childNames field holds the PremiumPrefs instance in mode
 * 0; in mode 1 it holds answer strings read at the same position as artists, so it must have at
 * least as many entries. Artist rows reuse AlbumViewHolder, set the name, then start a
 * BindArtistNameJob on the main dispatcher. FAQ rows build a MediaItemBinding by hand and show or
 * hide the answer according to each FaqItem's isExpanded flag.
 */
package app.adapter

import K7.ItemVideoBinding
import app.ui.binding.MediaItemBinding
import faq.FaqHolder
import model.FaqItem
import app.listeners.ViewClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.audios.ui.ArtistItem
import com.pelvalix.mirroring.cast.tv.faq.faq_activity.FAQActivity
import app.listeners3.ClickListener

/** Adapter for artist rows, or for FAQ rows when built from [FAQActivity]. */
class ArtistAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 for artist rows, 1 for FAQ rows; getItemViewType, onBindViewHolder and onCreateViewHolder
     * all branch on it.
     */
    val mode: Int
    val context: Context

    /** Row items: artists, or FAQ items. */
    var artists: ArrayList<Any>

    /** Prefs helper in artist mode; the child text of each FAQ row otherwise. */
    var childNames: Any?

    /** Artist-mode constructor. */
    constructor(mArtistContext: Context, artistList: ArrayList<Any>) {
        mode = 0
        context = mArtistContext
        artists = artistList
        setHasStableIds(true)
        childNames = app.prefs.PremiumPrefs.getInstance(mArtistContext)
    }

    /**
     * Both lists start empty, so getItemCount returns 0 until items are added to artists.
     */
    constructor(context: FAQActivity) {
        mode = 1
        this.context = context
        artists = ArrayList()
        childNames = ArrayList<String>()
    }

    override fun getItemCount(): Int = artists.size

    override fun getItemViewType(position: Int): Int =
        when (mode) {
            // Each FAQ position is its own view type (position 3 gives type 3), so RecyclerView
            // only reuses a holder at the same position; artist mode keeps the single default
            // type.
            1 -> position
            else -> super.getItemViewType(position)
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (mode) {
            0 -> {
                val artistHolder = holder as AlbumViewHolder
                try {
                    // A failing cast or index is swallowed here, leaving the recycled holder's
                    // previous name in place.
                    artistHolder.albumName.text = (artists[position] as ArtistItem).name
                } catch (_: Exception) {
                }
                // A fresh main-dispatcher scope is created for every bind, and the job receives
                // the adapter, the position and the holder.
                CoroutineScope(Dispatchers.Main).launch {
                    BindArtistNameJob(this@ArtistAdapter, position, holder).run()
                }
                val click = ClickListener(this, position, 3)
                artistHolder.root.setOnClickListener(click)
            }
            else -> {
                val holder1 = holder as FaqHolder
                val faqItem = artists[position] as FaqItem
                val childItem = (childNames as List<*>)[position] as String
                val m = holder1.binding
                // The listener is cleared before isChecked is set, so restoring state on a
                // recycled row doesn't fire the listener left from its previous binding.
                m.checkBox.setOnCheckedChangeListener(null)
                m.checkBox.isChecked = faqItem.isExpanded
                m.title.text = faqItem.question
                m.subtitle.text = childItem
                // The subtitle text is set, and the answer block, subtitle and divider are shown
                // only while the item is expanded.
                m.textGroup.visibility = if (faqItem.isExpanded) View.VISIBLE else View.GONE
                // The same isExpanded check drives the divider and subtitle as well, so all three
                // toggle together.
                m.divider.visibility = if (faqItem.isExpanded) View.VISIBLE else View.GONE
                m.subtitle.setVisibility(if (faqItem.isExpanded) View.VISIBLE else View.GONE)
                m.row.setOnClickListener(ViewClickListener(10, faqItem, holder1))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (mode) {
            0 -> AlbumViewHolder(ItemVideoBinding.inflate(LayoutInflater.from(context), parent))
            else -> {
                // attachToRoot is false because RecyclerView adds the row view itself.
                val view = inflater.inflate(R.layout.media_item, parent, false)
                // Tracks the view being looked up so a missing one can be named in the error.
                var missingId = R.id.categoryCheckBox
                // The required children are looked up one by one, each nested inside the previous
                // success, so the first null skips straight to the error below.
                val checkBox = ViewBindings.findChildViewById<View>(view, R.id.categoryCheckBox) as CheckBox?
                if (checkBox != null) {
                    missingId = R.id.subtitle
                    val subtitle = ViewBindings.findChildViewById<View>(view, R.id.subtitle) as TextView?
                    if (subtitle != null) {
                        missingId = R.id.rowContainer
                        val row = ViewBindings.findChildViewById<View>(view, R.id.rowContainer) as ConstraintLayout?
                        if (row != null) {
                            missingId = R.id.textContainer
                            val textGroup = ViewBindings.findChildViewById<View>(view, R.id.textContainer) as ConstraintLayout?
                            if (textGroup != null) {
                                missingId = R.id.title
                                val title = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
                                if (title != null) {
                                    // The root view doubles as the container and is passed to the
                                    // binding twice, as its root and as the outer row argument.
                                    val rootContainer = view as ConstraintLayout
                                    missingId = R.id.view
                                    // The divider has the id view and is kept as a plain View,
                                    // since only its visibility is changed.
                                    val lineBreak = ViewBindings.findChildViewById<View>(view, R.id.view)
                                    if (lineBreak != null) {
                                        val binding =
                                            MediaItemBinding(
                                                rootContainer,
                                                checkBox,
                                                subtitle,
                                                row,
                                                textGroup,
                                                title,
                                                rootContainer,
                                                lineBreak,
                                            )

                                        return FaqHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. For example, if subtitle is absent,
                // missingId still holds R.id.subtitle and the message names that resource.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
