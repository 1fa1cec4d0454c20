/*
 * Handles pull-to-refresh for two kinds of host fragment, chosen by kind. Kind 0 treats the target
 * as a RecentFragment: it switches the screen to its loading view and starts a reload on the IO
 * dispatcher. Any other kind treats the target as a CastFragment and starts video loading for its
 * activity on the IO dispatcher. The target's real type must match the kind, or the cast throws
 * ClassCastException.
 */
package app.gallery2

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cast.CastFragment
import app.album.loadVideosLauncher
import com.pelvalix.mirroring.cast.tv.videos.VideosActivity
import app.prefs.HostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ActionRunnable(private val target: HostFragment, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (this.kind) {
            0 -> {
                val fragment = this.target as RecentFragment
                // Hides the list and the empty view, so only the loading view shows until the
                // reload's view update runs.
                fragment.binding.recyclerView.visibility = View.GONE
                fragment.binding.loadingView.visibility = View.VISIBLE
                fragment.binding.emptyView.visibility = View.GONE
                // A reload happens only when no previous load job is active, and it is launched
                // without holding the calling thread.
                if (fragment.loadJob?.isActive != true) {
                    CoroutineScope(Dispatchers.IO).launch { ReloadImagesCoroutine(fragment)(this) }
                }
            }
            else -> {
                val fragment = this.target as CastFragment
                CoroutineScope(Dispatchers.IO).launch { loadVideosLauncher(fragment.requireActivity() as VideosActivity) }
            }
        }
    }
}
