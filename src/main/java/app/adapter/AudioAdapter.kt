/*
 * Shows audio PhotoItems in a RecyclerView. onCreateViewHolder inflates the row layout and wraps
 * it in an AudioItemHolder. onBindViewHolder fills in the title, a duration string from
 * formatDuration, album art loaded with Glide and a click handler. The constructor keeps the given
 * list as audios and also fills the shared Registry.entries with the same items. openAudioFile
 * passes a file path to an external player through an ACTION_VIEW intent.
 */
package app.adapter

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapters.DeviceActionTask
import app.cast2.CastViewModel
import app.photos.PhotoItem
import app.prefs.PremiumPrefs
import app.prefs.Registry
import app.ui.binding.AudioItemBinding
import com.bumptech.glide.Glide
import java.io.File

class AudioAdapter(
    context: Context,
    castViewModel: CastViewModel,
    arrayList: java.util.ArrayList<PhotoItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val castViewModel: CastViewModel
    val context: Context
    val mirrorHelper: PremiumPrefs?
    val audios: java.util.ArrayList<PhotoItem>

    init {
        this.context = context
        this.castViewModel = castViewModel
        audios = arrayList
        mirrorHelper = PremiumPrefs.getInstance(context)
        // Clearing first means the registry ends up holding exactly this list's items in order,
        // replacing whatever an earlier adapter put there.
        val entries = Registry.entries
        entries.clear()
        entries.addAll(arrayList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View =
            LayoutInflater.from(context).inflate(com.pelvalix.mirroring.cast.tv.R.layout.list_audio_item, parent, false)
        // Looks up each child view in turn; the id of the first missing one is reported.
        var missingId = 2131362013
        val durationView = ViewBindings.findChildViewById<View>(v, 2131362013) as TextView?
        if (durationView != null) {
            missingId = 2131362014
            val imageView = ViewBindings.findChildViewById<View>(v, 2131362014) as ImageView?
            if (imageView != null) {
                missingId = 2131362015
                val titleView = ViewBindings.findChildViewById<View>(v, 2131362015) as TextView?
                if (titleView != null) {
                    missingId = 2131362220
                    val cardView = ViewBindings.findChildViewById<View>(v, 2131362220) as CardView?
                    if (cardView != null) {
                        val binding = AudioItemBinding(v as RelativeLayout, durationView, imageView, titleView, cardView, 1)
                        return AudioItemHolder(binding)
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val audioItemHolder = holder as AudioItemHolder
        try {
            // Any exception in this block, including a null item failing the !! check, is
            // swallowed by the empty catch, leaving the row partly bound.
            audioItemHolder.titleView.setText(audios[position]!!.title)
            // dateAdded is divided by 1000 and passed as seconds; for example, 185000 becomes 185
            // and shows Duration: 3:05.
            audioItemHolder.durationView.text = "Duration: " + formatDuration(
                audios[position]!!
                    .dateAdded / 1000
            )

            // album_id is appended as the last path segment of the album-art URI; a non-numeric id
            // makes parseLong throw, so the row keeps its title and duration but gets no new art
            // or click listener.
            val albumArt = ContentUris.withAppendedId(
                Uri.parse("content://media/external/audio/albumart"),
                java.lang.Long.parseLong(
                    audios[position]!!.album_id
                )
            )
            // The placeholder shows while the art loads, and dontAnimate makes the image appear
            // without Glide's transition.
            Glide.with(context)
                .load(albumArt)
                .placeholder(com.pelvalix.mirroring.cast.tv.R.drawable.logo_music_new)
                .dontAnimate()
                .into(audioItemHolder.audioImage)
            // The position is captured at bind time, so the listener keeps the index the row had
            // when it was last bound.
            audioItemHolder.itemRoot.setOnClickListener(
                DeviceActionTask(
                    this,
                    position,
                    1
                )
            )
        } catch (_: Exception) {
        }
    }

    override fun getItemCount(): Int {
        return audios.size
    }

    /**
     * Every failure is caught and only printed, for example when no app handles the intent, when
     * the path is outside the provider's roots, or when a null path makes File throw.
     */
    fun openAudioFile(path: String?) {
        try {
            val intent = Intent()
            intent.setAction(Intent.ACTION_VIEW)
            val newFile = File(path)

            // From Android 7 the file is shared as a FileProvider content URI; earlier versions
            // pass a file URI directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val contentUri = FileProvider.getUriForFile(
                    context,
                    "com.pelvalix.mirroring.cast.tv.provider",
                    newFile
                )
                val mime = "audio/*"
                intent.setDataAndType(contentUri, mime)
                // Without this grant the receiving app could not read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(intent)
            } else {
                intent.setDataAndType(Uri.fromFile(newFile), "audio/*")
                context.startActivity(intent)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun formatDuration(durationInSeconds: Long): String {
            if (durationInSeconds > 59) {
                val minutes = durationInSeconds / 60
                val seconds = (durationInSeconds % 60).toInt()
                val timeFormatBuilder = StringBuilder()
                if (seconds < 10) {
                    timeFormatBuilder.append(minutes)
                    timeFormatBuilder.append(":0")
                } else {
                    timeFormatBuilder.append(minutes)
                    timeFormatBuilder.append(":")
                }
                timeFormatBuilder.append(seconds)
                return timeFormatBuilder.toString()
            } else if (durationInSeconds < 10) {
                return "0:0$durationInSeconds"
            }
            return "0:$durationInSeconds"
        }
    }
}
