/*
 * Implements one RecyclerView adapter with five modes, numbered 0 to 4. The constructor used sets
 * viewType, and that one value decides what the loosely typed fields context, adapterData,
 * listener and items hold. It also drives item counting, holder creation and binding. Every
 * override switches on viewType and casts those fields back to the types that constructor stored.
 * The modes are: titled rows with an optional subtitle and icon, Uri thumbnails, saved drawings,
 * photo albums, and string labels. Each cast therefore depends on the mode, and a field used
 * outside its own mode fails with a ClassCastException.
 */
package app.listeners3

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BannerViewHolder
import app.adapters.DeviceActionTask
import app.adapters.DrawingListener
import app.adapters.ImageItemViewHolder
import app.adapters.ImagePickListener
import app.binding.LabelBinding
import app.ui.binding.AlbumCellBinding
import app.ui.binding.TutorialBinding
import app.drawing.SavedDrawing
import app.gallery.AlbumClickAction
import app.gallery.AlbumViewHolder
import app.gallery2.AlbumFragment
import app.labels.LabelViewHolder
import app.listeners.ViewClickListener
import app.photos.PhotoAlbum
import app.prefs.PremiumPrefs
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.request.RequestOptions
import com.pelvalix.mirroring.cast.tv.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.WhiteBoardActivity

class Identity : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction and read by every override. It is separate from the RecyclerView view
     * type that onCreateViewHolder receives, which is why that method reads this.viewType.
     */
    val viewType: Int
    /**
     * These four fields change meaning by mode. In mode 0, for example, context holds the title
     * array and items holds the anchor, while in mode 1 context is a real Context and items is the
     * row list.
     */
    val context: Any?
    val adapterData: Any?
    val listener: Any?
    var items: Any?

    constructor(
        context: Context, imagePath: ArrayList<*>,
        listener: ImagePickListener,
    ) {
        this.viewType = 1
        this.context = context
        adapterData = imagePath
        this.listener = listener
        // Mode 1 shows its own list filled from the passed paths, so later adds or removals on the
        // caller's list do not change the rows. Each element must be a Uri when bound.
        val list = ArrayList<Any?>()
        items = list
        list.clear()
        (items as MutableList<Any?>).addAll(adapterData as List<Any?>)
    }

    constructor(
        context: Context, savedDrawingList: ArrayList<*>,
        listener: DrawingListener,
    ) {
        viewType = 2
        this.context = context
        adapterData = savedDrawingList
        this.listener = listener
        // Here items holds the PremiumPrefs from getInstance, not a list. Counting and binding in
        // mode 2 read adapterData instead.
        items = PremiumPrefs.getInstance(context)
    }

    constructor(
        context: Context,
        theTonePremiumlist: ArrayList<PhotoAlbum?>?,
        prefHelper: PremiumPrefs,
        clickListener: AlbumFragment,
    ) {
        viewType = 3
        this.context = context
        adapterData = theTonePremiumlist
        // Mode 3 keeps the prefs in listener and the fragment in items. The album list itself may
        // be null.
        listener = prefHelper
        items = clickListener
    }

    constructor(
        context: WhiteBoardActivity,
        clickListener: WhiteBoardActivity,
    ) {
        viewType = 4
        this.context = context
        adapterData = clickListener
        this.listener = clickListener
        // Mode 4 starts with an empty label list, so the count is 0 until items is filled or
        // replaced.
        items = ArrayList<Any>()
    }

    constructor(
        anchor: PopupAnchorView,
        context: Array<String>,
        listener: Array<Drawable?>,
    ) {
        viewType = 0
        items = anchor
        this.context = context
        // The subtitle array is sized to the title array and starts all null, so every subtitle is
        // hidden until setItemAt fills that index.
        adapterData = arrayOfNulls<String>(context.size)
        this.listener = listener
    }


    /**
     * Sets the subtitle at the given index.
     */
    fun setItemAt(
        index: Int,
        value: String?,
    ) =
        run { (adapterData as Array<String?>?)!![index] = value }


    override fun getItemCount(): Int = when (viewType) {
        // Modes 0, 1, 2 and 4 use !! and throw if their source is null. Only mode 3 treats a null
        // album list as 0 rows.
        0 -> (context as Array<*>?)!!.size
        1 -> (items as List<*>?)!!.size
        2 -> (adapterData as ArrayList<*>?)!!.size
        3 -> (adapterData as ArrayList<*>?)?.size
            ?: 0
        else -> (items as List<*>?)!!.size
    }

    override fun getItemId(position: Int): Long = when (viewType) {
        // Modes 0 and 4 use the position as the item id. The other modes keep RecyclerView's
        // default id.
        0 -> position.toLong()

        4 -> position.toLong()
        else -> super.getItemId(position)
    }

    // Modes 1 and 4 give every position its own view type.
    override fun getItemViewType(position: Int): Int =
        when (viewType) {

            1,
            4
            -> position
            else -> super.getItemViewType(position)
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (viewType) {


            0 -> {
                val itemViewHolder: PlayerCallbacks = holder as PlayerCallbacks
                // The three parallel arrays are read at the same index, so they must all be at
                // least as long as the title array, which sets the count.
                val title: String = (context as Array<String>?)!![position]
                val subtitle: String? = (adapterData as Array<String?>?)!![position]
                val icon: Drawable? = (listener as Array<Drawable?>?)!![position]
                itemViewHolder.title.text = title
                // Both branches set visibility because holders are recycled. A row that hid its
                // subtitle or icon must show it again when rebound with a value.
                if (subtitle == null) {
                    itemViewHolder.subtitle.visibility = View.GONE
                } else {
                    itemViewHolder.subtitle.text = subtitle
                    itemViewHolder.subtitle.visibility = View.VISIBLE
                }
                if (icon == null) {
                    itemViewHolder.icon.visibility = View.GONE
                } else {
                    itemViewHolder.icon.setImageDrawable(icon)
                    itemViewHolder.icon.visibility = View.VISIBLE
                }
            }

            1 -> {
                val holder1 = holder as ImageItemViewHolder
                // Clips the thumbnail to its view outline, so the image takes the shape of the
                // outline.
                holder1.thumbnail.clipToOutline = true
                val thumbnail = holder1.thumbnail
                // Positions start at 0, so the seventh thumbnail (position 6) and every later one
                // show the toast each time they are bound, including on scroll.
                if (position > 5) {
                    thumbnail.visibility = View.VISIBLE
                    Toast.makeText(context as Context?, "Only five stickers allowed", Toast.LENGTH_SHORT).show()
                }
                // The bounds check skips the Glide load for any position outside items.
                if (position < (items as List<*>?)!!.size && position >= 0) {
                    Glide.with(
                        context as Context
                    ).load((items as List<*>?)!![position] as Uri)
                        .into(thumbnail)
                }
                // The icon click gets the adapter and this row's position, with 0 as the third
                // argument.
                val listener = DeviceActionTask(this, position, 0)
                holder1.icon.setOnClickListener(listener)

            }

            2 -> {

                val itemViewHolder = holder as BannerViewHolder
                val photoUri = (adapterData as ArrayList<*>?)!![position] as SavedDrawing
                val drawingImgUri = photoUri.imageUri
                val requestOptions: RequestOptions = RequestOptions().centerCrop()
                val listAdapter = itemViewHolder.listAdapter
                // Mode 2 takes the Glide context from the holder's listAdapter, not from this
                // adapter's context field.
                Glide.with(listAdapter.context as Context)
                    .load(drawingImgUri)
                    .apply(requestOptions)
                    .into(itemViewHolder.banner)
                // The container click gets the drawing's image Uri, with 4 as the first argument.
                val clickListener =
                    ViewClickListener(4, listAdapter, drawingImgUri)
                itemViewHolder.container.setOnClickListener(clickListener)
            }

            3 -> {
                val viewHolder = holder as AlbumViewHolder
                try {
                    val photoAlbum = (adapterData as ArrayList<PhotoAlbum?>?)?.get(position)
                    viewHolder.albumName.text = photoAlbum?.albumName
                    // The count text becomes an empty string when an album is present and null
                    // when the entry is null.
                    viewHolder.albumCount.text = if (photoAlbum != null) "" else null
                    // The thumbnail is set in a coroutine on the main dispatcher, so it can arrive
                    // after the name and click listener are set.
                    CoroutineScope(Dispatchers.Main).launch {
                        setAlbumThumbnail(
                            photoAlbum,
                            viewHolder
                        )
                    }
                    viewHolder.card.setOnClickListener(AlbumClickAction(this, photoAlbum))
                } catch (e: Exception) {
                    // Any exception while binding the album row is caught here, so the row stays
                    // partly bound instead of failing the layout pass.
                    Log.e("Catch", e.localizedMessage)
                }
            }

            else -> {


                val holder1: LabelViewHolder = holder as LabelViewHolder
                // Mode 4 expects every element of items to be a String.
                val label: String = (items as List<*>?)!![position] as String
                val binding = holder1.binding
                binding.text.text = label
                // The label click passes the holder's listAdapter and the label text, with 16 as
                // the first argument.
                binding.text.setOnClickListener(ViewClickListener(16, holder1.listAdapter, label))


            }


        }
    }


    // The layout follows the adapter's mode, not the view type argument.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (this.viewType) {
        0 -> {
            // Mode 0 inflates with the anchor's context, not the parent's.
            val view: View = LayoutInflater.from((items as PopupAnchorView).context)
                .inflate(2131558541, parent, false)
            PlayerCallbacks(items as PopupAnchorView, view)
        }

        1 -> {


            val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.original_photos, parent, false)
            ImageItemViewHolder(v)

        }

        2 -> {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view1 = layoutInflater.inflate(R.layout.frame_layout, parent, false)
            BannerViewHolder(this, view1)
        }

        3 -> {

            // Mode 3 inflates from the stored Context field, not from parent.context.
            val albumBinding: AlbumCellBinding = AlbumCellBinding.inflate(
                LayoutInflater.from(
                    context as Context,
                ), parent,
            )
            AlbumViewHolder(albumBinding)

        }

        else -> {
            val label: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_song_label, parent, false)
            // Looks up the required child by id and fails immediately with its resource name if it
            // is missing, rather than failing later in binding.
            val `text`: TextView? = ViewBindings.findChildViewById<TextView>(label, R.id.text)
            if (`text` == null) {
                val resName: String = label.resources.getResourceName(R.id.text)
                throw NullPointerException("Missing required view with ID: $resName")
            }
            val `labelSongBinding`: LabelBinding = LabelBinding(
                label as ConstraintLayout, `text`,
            )
            LabelViewHolder(this, `labelSongBinding`)
        }


    }


}
