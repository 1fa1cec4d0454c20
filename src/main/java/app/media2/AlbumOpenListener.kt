/*
 * Resets the user action counter after a successful ad result. On either result it opens
 * AlbumVideosActivity from the adapter's context, passing the position and the album's id and name
 * as extras.
 */
package app.media2

import android.content.Intent
import app.ads.AdResultListener
import androidx.core.content.ContextCompat
import app.media.models.Album
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.videos.AlbumVideosActivity

internal class AlbumOpenListener(
    private val adapter: AlbumAdapter,
    private val position: Int,
    private val item: Album
) : AdResultListener {

    override fun onResult(success: Boolean) {
        if (success) {
            PremiumPrefs.setUserActionCounter(0)
        }
        val intent = Intent(adapter.context, AlbumVideosActivity::class.java)
        intent.putExtra("position", position)
        intent.putExtra("albumId", item.id)
        intent.putExtra("photoAlbumName", item.albumName)
        ContextCompat.startActivity(adapter.context, intent, null)
    }

}
