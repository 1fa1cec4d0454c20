/*
 * Shows photo albums in a RecyclerView inside a HostFragment and starts the album load on the IO
 * dispatcher once the view exists. onCreateView inflates the binding and attaches the adapter that
 * is currently set. onViewCreated depends on that step, because the load runs only when
 * recyclerView was assigned there. queryAlbums resets photoItems and passes new name and id lists
 * to LoadImagesCoroutine inside a child scope; any exception is printed and swallowed. The title
 * and subtitle texts get NetworkCheckClickListener instances with kinds 0 and 1.
 */
package app.gallery2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listeners3.Identity
import app.photos.PhotoAlbum
import app.photos.PhotoItem
import app.prefs.HostFragment
import app.prefs.PremiumPrefs
import app.ui.binding.FragmentRecentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class AlbumFragment : HostFragment() {
    var binding: FragmentRecentBinding? = null
    private lateinit var recyclerView: RecyclerView
    var photoItems: ArrayList<PhotoAlbum?>? = null
    var adapter: Identity? = null
    var loadJob: Job? = null
    lateinit var prefHelper: PremiumPrefs

    /**
     * Resets the photo list and queries the albums ordered by "datetaken".
     */
    suspend fun queryAlbums() {
        photoItems = ArrayList()
        val albumNames = ArrayList<PhotoItem>()
        val albumIds = ArrayList<String>()
        try {
            // coroutineScope waits for any coroutine started in the passed scope before
            // queryAlbums returns, and a failure from those children reaches the catch below.
            coroutineScope { LoadImagesCoroutine(this, this@AlbumFragment, "datetaken", albumNames, albumIds) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?


    ): View {
        binding = FragmentRecentBinding.inflate(inflater, container, false)
        recyclerView = binding!!.photoAlbumRv
        // adapter may still be null at this point; whatever value the field holds now is what gets
        // attached.
        recyclerView.adapter = adapter
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefHelper = PremiumPrefs.getInstance(requireActivity())
        // recyclerView is lateinit, so this check keeps the load from starting when onCreateView
        // did not assign it.
        if (this::recyclerView.isInitialized) {
            binding!!.loadingView.visibility = View.VISIBLE
            binding!!.photoAlbumRv.visibility = View.GONE
            CoroutineScope(Dispatchers.IO).launch { LoadAndUpdateCoroutine(this@AlbumFragment) }
        }
        binding!!.titleText.setOnClickListener(NetworkCheckClickListener(this, 0))
        binding!!.subtitleText.setOnClickListener(NetworkCheckClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
