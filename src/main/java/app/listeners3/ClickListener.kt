/*
 * Routes one click to a screen, callback or ad according to `kind`, with `target` cast to the
 * adapter or activity that branch expects and `position` used as the row or page index. Most row
 * branches follow one sequence: check whether the active network reports transport 1 or 0, and if
 * so hand control to InterstitialAdManager with a follow-up object that carries the adapter and
 * position; otherwise start the destination activity directly. The photo and video branches also
 * read MainActivity.currentScreen to choose between a casting flow and a mirroring flow. In the
 * casting flow they pick MediaPlayerActivity or DiscoveryActivity by whether the view model has a
 * connected device. Instances come from the two secondary constructors, one for tutorial pages and
 * one for adapter rows.
 */
package app.listeners3

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapter.AlbumAdapter
import app.adapter.ArtistAdapter
import app.adapter.ItemClickListener
import app.ads.InterstitialAdManager
import app.callbacks2.TutorialFinishCallback
import app.cast2.CastViewModel
import app.dialog.BaseActivity
import app.gallery.PhotoAdCallback
import app.gallery.PhotoAdapter
import app.media.ui.DeviceAdapter
import app.media2.CastAlbumListener
import app.media2.CastVideoListener
import app.media2.VideoAdapter
import app.photos.PhotoItem
import app.pro.ViewEnabler
import app.prefs.AppUtils
import app.util.StringUtils
import com.pelvalix.mirroring.cast.tv.activities.MainActivity
import com.pelvalix.mirroring.cast.tv.activities.TutorialActivity
import com.pelvalix.mirroring.cast.tv.audios.AlbumAudiosActivity
import com.pelvalix.mirroring.cast.tv.audios.ArtistAudiosActivity
import com.pelvalix.mirroring.cast.tv.audios.ui.AlbumItem
import com.pelvalix.mirroring.cast.tv.audios.ui.ArtistItem
import com.pelvalix.mirroring.cast.tv.casttotv.ui.DiscoveryActivity
import com.pelvalix.mirroring.cast.tv.casttotv.ui.MediaPlayerActivity
import com.pelvalix.mirroring.cast.tv.photos.ImageViewActivity
import com.pelvalix.mirroring.cast.tv.videos.VideosActivity
import androidx.core.content.ContextCompat as ActivityStarter

/**
 * OnClickListener whose behaviour is selected by `kind`:
 *
 *   0 — applies the clicked popup value (unless already selected) and closes the popup
 *   1 — tutorial: moves to the next page, or continues after the last one
 *   2 — album row: shows an ad when online, else opens the album directly
 *   3 — artist row: same as 2 for artists
 *   4 — device row: hands the device to the adapter's callback
 *   5, 6 — photo item: casts or previews it, depending on the current mode
 *   7 — hands the position and its item to the adapter's callback, if any
 *   8 — video item: casts or plays it, depending on the current mode
 *   else — video item on the videos screen: cancels the load job, then as 8
 */
class ClickListener private constructor(
    val kind: Int,
    val position: Int,
    val target: Any,
) : View.OnClickListener {

    /**
     * Each branch first casts `target` to the type it needs, so a listener built with a kind and
     * target that don't belong together throws ClassCastException on click.
     */
    override fun onClick(view: View) {
        // `kind` is fixed at construction: the tutorial constructor sets it to 1, and the adapter
        // constructor passes its argument through unchanged.
        when (kind) {
            0 -> {
                val ad = target as MediaPlayerPhotoAdapter
                // When the clicked value is already the selected one, nothing is applied; in both
                // cases the popup is dismissed afterwards.
                if (position != ad.selectedPosition) {
                    val click = ad.clickEvent as PopupAnchorView
                    // The value is read from photoList viewed as a FloatArray and indexed by this
                    // row's position, so the position must lie within that array.
                    val rate = (ad.photoList as FloatArray)[position]
                    PopupAnchorView.applyValue(click, rate)
                }
                (ad.clickEvent as PopupAnchorView).popupWindow.dismiss()
            }

            1 -> {
                val activity = target as TutorialActivity
                // Pages below index 2 advance the pager, and from index 2 on the button finishes
                // onboarding; for example, position 0 with the pager on item 0 sets currentItem to
                // 1.
                if (position < 2) {
                    val binding = activity.binding
                    val vp = binding?.viewPager as ViewPager?
                    if (vp != null) {
                        // The pager is read again and one is added; the fallback 0 applies only to
                        // a null pager, which the outer check already excludes.
                        val nextIndex = (binding?.viewPager as ViewPager?)?.let { it.currentItem + 1 } ?: 0
                        vp.currentItem = nextIndex
                    }
                } else {
                    // Disabling the button blocks further taps while the ad flow starts; a
                    // ViewEnabler for the view is posted to run 1500 ms later.
                    view.isEnabled = false
                    view.postDelayed(ViewEnabler(view, 0), 1500L)
                    AppUtils.logFirebaseEvent(activity, "onboarding_continue_btn")
                    // TutorialFinishCallback(activity) is handed to showAd as the continuation,
                    // after the 'onboarding_continue_btn' event has been logged through AppUtils.
                    InterstitialAdManager.getInstance().showAd(activity, TutorialFinishCallback(activity))
                }
            }

            2 -> {
                val a = target as AlbumAdapter
                // Network counts as present only when the active network's capabilities report
                // transport 1 or 0; a null active network or null capabilities gives false.
                val hasNet = try {
                    val conn = a.source as Context
                    val cm = conn.getSystemService("connectivity") as ConnectivityManager
                    val net = cm.activeNetwork
                    val caps = net?.let { cm.getNetworkCapabilities(it) }
                    (caps?.hasTransport(1) == true) || (caps?.hasTransport(0) == true)
                } catch (e: Exception) {
                    // If reading connectivity throws, the click is dropped without opening the
                    // album or showing an ad.
                    return
                }
                // The adapter's `source` serves as the Context, and on the ad path it must also be
                // a BaseActivity.
                val ctx = a.source as Context
                // Any exception here, such as a failed cast or an index outside `albums`, is
                // swallowed, so the click then does nothing.
                try {
                    if (hasNet) {
                        // ItemClickListener carries the adapter and row into showAd with selector
                        // 0 here; the artist and photo branches pass 1, 2 and 3.
                        InterstitialAdManager.getInstance().showAd(
                            ctx as BaseActivity,
                            ItemClickListener(a, position, 0),
                        )
                    } else {
                        // The offline path opens AlbumAudiosActivity directly with the row
                        // position and the album's name and id, taken from `albums` at that
                        // position.
                        val i = Intent(ctx, AlbumAudiosActivity::class.java)
                        i.putExtra("position", position)
                        i.putExtra("albumName", ((a.albums as ArrayList<*>)[position] as AlbumItem).name)
                        i.putExtra("albumId", ((a.albums as ArrayList<*>)[position] as AlbumItem).id)
                        ActivityStarter.startActivity(ctx, i, null)
                    }
                } catch (e: Exception) {}
            }

            3 -> {
                val a = target as ArtistAdapter
                // Same connectivity test as the album branch, using the adapter's `context`; a
                // throw drops the click.
                val hasNet = try {
                    val conn = a.context
                    val cm = conn.getSystemService("connectivity") as ConnectivityManager
                    val net = cm.activeNetwork
                    val caps = net?.let { cm.getNetworkCapabilities(it) }
                    (caps?.hasTransport(1) == true) || (caps?.hasTransport(0) == true)
                } catch (e: Exception) {
                    return
                }
                val ctx = a.context
                try {
                    if (hasNet) {
                        InterstitialAdManager.getInstance().showAd(ctx as BaseActivity, ItemClickListener(a, position, 1))
                    } else {
                        val i = Intent(ctx, ArtistAudiosActivity::class.java)
                        i.putExtra("position", position)
                        // The artist's name and id go under the 'albumName' and 'albumId' keys,
                        // the same keys the album branch uses.
                        i.putExtra("albumName", (a.artists[position] as ArtistItem).name)
                        i.putExtra("albumId", (a.artists[position] as ArtistItem).id)
                        ActivityStarter.startActivity(ctx, i, null)
                    }
                } catch (e: Exception) {}
            }

            4 -> {
                val a = target as DeviceAdapter
                // Only the position is passed; the adapter's onItemClick lambda decides what the
                // row does.
                a.onItemClick.invoke(position)
            }

            5 -> {
                val a = target as PhotoAdapter
                val now = System.currentTimeMillis()
                val ctx = a.mContext
                // Debounce: a click within `clickDelay` ms of the last accepted one is ignored.
                // With clickDelay 1000 and lastClickTime 10000, a click at 10400 gives diff 400
                // and returns. lastClickTime is updated only for accepted clicks, so a click at
                // 11000 passes.
                val diff = now - a.lastClickTime
                if (diff < a.clickDelay) return
                a.lastClickTime = now
                try {
                    // The item is fetched before the screen check, so an out-of-range position
                    // falls into the catch and shows the 'error' toast.
                    val item = a.photoList[position]
                    val screen = MainActivity.currentScreen
                    // Regex.matches needs the whole string to match, so this holds only when
                    // currentScreen is exactly 'casting'. Any screen other than 'casting' or
                    // 'mirroring' makes the click do nothing after the debounce.
                    if (Regex("casting").matches(screen)) {
                        val cm = ctx.getSystemService("connectivity") as ConnectivityManager
                        val net = cm.activeNetwork
                        val caps = net?.let { cm.getNetworkCapabilities(it) }
                        if ((caps?.hasTransport(1) == true) || (caps?.hasTransport(0) == true)) {
                            // Online casting goes through the ad with ItemClickListener selector
                            // 2. Offline casting goes to the player if a device is connected,
                            // otherwise to device discovery.
                            InterstitialAdManager.getInstance().showAd(ctx as BaseActivity, ItemClickListener(a, position, 2))
                        } else if (a.castViewModel.connectedDevice != null) {
                            // The player gets the photo position, type 'photo' and
                            // 'discoveryActivity' set to false; the discovery route below sends
                            // only position and type.
                            val i = Intent(ctx, MediaPlayerActivity::class.java)
                            i.putExtra("pos", position)
                            i.putExtra("type", "photo")
                            i.putExtra("discoveryActivity", false)
                            ActivityStarter.startActivity(ctx, i, null)
                        } else {
                            val i = Intent(ctx, DiscoveryActivity::class.java)
                            i.putExtra("pos", position)
                            i.putExtra("type", "photo")
                            ActivityStarter.startActivity(ctx, i, null)
                        }
                    } else if (Regex("mirroring").matches(screen)) {
                        val cm = ctx.getSystemService("connectivity") as ConnectivityManager
                        val net = cm.activeNetwork
                        val caps = net?.let { cm.getNetworkCapabilities(it) }
                        if ((caps?.hasTransport(1) == true) || (caps?.hasTransport(0) == true)) {
                            // Mirroring mode hands the PhotoItem itself to PhotoAdCallback with
                            // selector 0; kind 6 uses 2 here.
                            InterstitialAdManager.getInstance().showAd(
                                ctx as BaseActivity,
                                PhotoAdCallback(0, a, item),
                            )
                        } else {
                            // Offline mirroring previews the photo in ImageViewActivity, by path
                            // and title.
                            val i = Intent(ctx, ImageViewActivity::class.java)
                            i.putExtra("photoPath", item.path)
                            i.putExtra("photoName", item.title)
                            ActivityStarter.startActivity(ctx, i, null)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in the try, including a failed BaseActivity cast of mContext,
                    // shows a short 'error' toast instead of propagating.
                    Toast.makeText(ctx, "error", Toast.LENGTH_SHORT).show()
                }
            }

            // Same flow as kind 5; only the selectors differ, ItemClickListener 3 instead of 2 and
            // PhotoAdCallback 2 instead of 0, so changes to the shared flow must be made in both
            // branches.
            6 -> {
                val a = target as PhotoAdapter
                val now = System.currentTimeMillis()
                val ctx = a.mContext
                val diff = now - a.lastClickTime
                if (diff < a.clickDelay) return
                a.lastClickTime = now
                try {
                    val item = a.photoList[position]
                    val screen = MainActivity.currentScreen
                    if (Regex("casting").matches(screen)) {
                        val cm = ctx.getSystemService("connectivity") as ConnectivityManager
                        val net = cm.activeNetwork
                        val caps = net?.let { cm.getNetworkCapabilities(it) }
                        if ((caps?.hasTransport(1) == true) || (caps?.hasTransport(0) == true)) {
                            InterstitialAdManager.getInstance().showAd(ctx as BaseActivity, ItemClickListener(a, position, 3))
                        } else if (a.castViewModel.connectedDevice != null) {
                            val i = Intent(ctx, MediaPlayerActivity::class.java)
                            i.putExtra("pos", position)
                            i.putExtra("type", "photo")
                            i.putExtra("discoveryActivity", false)
                            ActivityStarter.startActivity(ctx, i, null)
                        } else {
                            val i = Intent(ctx, DiscoveryActivity::class.java)
                            i.putExtra("pos", position)
                            i.putExtra("type", "photo")
                            ActivityStarter.startActivity(ctx, i, null)
                        }
                    } else if (Regex("mirroring").matches(screen)) {
                        val cm = ctx.getSystemService("connectivity") as ConnectivityManager
                        val net = cm.activeNetwork
                        val caps = net?.let { cm.getNetworkCapabilities(it) }
                        if ((caps?.hasTransport(1) == true) || (caps?.hasTransport(0) == true)) {
                            InterstitialAdManager.getInstance().showAd(ctx as BaseActivity, PhotoAdCallback(2, a, item))
                        } else {
                            val i = Intent(ctx, ImageViewActivity::class.java)
                            i.putExtra("photoPath", item.path)
                            i.putExtra("photoName", item.title)
                            ActivityStarter.startActivity(ctx, i, null)
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(ctx, "error", Toast.LENGTH_SHORT).show()
                }
            }

            // The adapter's `albums` is treated as a nullable two-argument function. When it is
            // set, it is called with the position and the element at that position in `source`,
            // which must be a List; a null `albums` makes the click a no-op.
            7 -> {
                val a = target as AlbumAdapter
                @Suppress("UNCHECKED_CAST")
                val callback = a.albums as Function2<Any?, Any?, Any?>?
                callback?.invoke(position, (a.source as List<*>)[position])
            }

            8 -> {
                val a = target as VideoAdapter
                // Same screen split as the photo branches, but through StringUtils.matches and
                // with no debounce or try/catch, so exceptions here reach the caller.
                if (StringUtils.matches("casting", MainActivity.currentScreen)) {
                    val ctx = a.context as Context
                    val cm = ctx.getSystemService("connectivity") as ConnectivityManager
                    val net = cm.activeNetwork
                    val caps = net?.let { cm.getNetworkCapabilities(it) }
                    val hasNet = (caps?.hasTransport(1) == true) || (caps?.hasTransport(0) == true)
                    if (hasNet) {
                        // The ad path passes CastAlbumListener with selector 0 for casting; the
                        // mirroring path below uses selector 1.
                        InterstitialAdManager.getInstance().showAd(ctx as BaseActivity, CastAlbumListener(a, position, 0))
                    } else if ((a.viewModel as CastViewModel).connectedDevice != null) {
                        val i = Intent(ctx, MediaPlayerActivity::class.java)
                        i.putExtra("pos", position)
                        i.putExtra("type", "video")
                        i.putExtra("discoveryActivity", false)
                        ActivityStarter.startActivity(ctx, i, null)
                    } else {
                        val i = Intent(ctx, DiscoveryActivity::class.java)
                        i.putExtra("pos", position)
                        i.putExtra("type", "video")
                        ActivityStarter.startActivity(ctx, i, null)
                    }
                } else if (StringUtils.matches("mirroring", MainActivity.currentScreen)) {
                    val ctx = a.context as Context
                    val cm = ctx.getSystemService("connectivity") as ConnectivityManager
                    val net = cm.activeNetwork
                    val caps = net?.let { cm.getNetworkCapabilities(it) }
                    val hasNet = (caps?.hasTransport(1) == true) || (caps?.hasTransport(0) == true)
                    if (hasNet) {
                        InterstitialAdManager.getInstance().showAd(ctx as BaseActivity, CastAlbumListener(a, position, 1))
                    } else {
                        // Offline mirroring plays the video locally through playAlbumVideo, using
                        // the path of the PhotoItem at `position` in `videos`.
                        a.playAlbumVideo(position, ((a.videos as ArrayList<*>)[position] as PhotoItem).path)
                    }
                }
            }

            else -> {
                // The load job is cancelled before anything else, so the adapter's context must be
                // a VideosActivity. The job is cancelled even when the screen is neither 'casting'
                // nor 'mirroring'.
                val a = target as VideoAdapter
                (a.context as VideosActivity).loadJob?.cancel(null)
                if (StringUtils.matches("casting", MainActivity.currentScreen)) {
                    val ctx = a.context as Context
                    val cm = ctx.getSystemService("connectivity") as ConnectivityManager
                    val net = cm.activeNetwork
                    val caps = net?.let { cm.getNetworkCapabilities(it) }
                    val hasNet = (caps?.hasTransport(1) == true) || (caps?.hasTransport(0) == true)
                    if (hasNet) {
                        // From here on this matches kind 8, but with CastVideoListener selectors 0
                        // and 1, and playVideo instead of playAlbumVideo.
                        InterstitialAdManager.getInstance().showAd(ctx as BaseActivity, CastVideoListener(a, position, 0))
                    } else if ((a.viewModel as CastViewModel).connectedDevice != null) {
                        val i = Intent(ctx, MediaPlayerActivity::class.java)
                        i.putExtra("pos", position)
                        i.putExtra("type", "video")
                        i.putExtra("discoveryActivity", false)
                        ActivityStarter.startActivity(ctx, i, null)
                    } else {
                        val i = Intent(ctx, DiscoveryActivity::class.java)
                        i.putExtra("pos", position)
                        i.putExtra("type", "video")
                        ActivityStarter.startActivity(ctx, i, null)
                    }
                } else if (StringUtils.matches("mirroring", MainActivity.currentScreen)) {
                    val ctx = a.context as Context
                    val cm = ctx.getSystemService("connectivity") as ConnectivityManager
                    val net = cm.activeNetwork
                    val caps = net?.let { cm.getNetworkCapabilities(it) }
                    val hasNet = (caps?.hasTransport(1) == true) || (caps?.hasTransport(0) == true)
                    if (hasNet) {
                        InterstitialAdManager.getInstance().showAd(ctx as BaseActivity, CastVideoListener(a, position, 1))
                    } else {
                        a.playVideo(position, ((a.videos as ArrayList<*>)[position] as PhotoItem).path)
                    }
                }
            }
        }
    }

    /** Tutorial page button; `position` is the page index. */
    constructor(position: Int, target: TutorialActivity) : this(1, position, target)

    /** Adapter item at `position`; `kind` selects the behaviour. */
    constructor(target: RecyclerView.Adapter<*>, position: Int, kind: Int) : this(kind, position, target)
}
