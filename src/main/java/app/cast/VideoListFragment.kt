/*
 * Shows the device's video folders as a two-column grid. The view is bound by hand, then a
 * MediaStore query on an IO coroutine collects one Album per distinct folder name, and the main
 * thread swaps the progress bar for the grid, or for an empty container when no album was found.
 * The buckets field is written on the IO dispatcher and read on the main dispatcher only after the
 * loading job has been awaited. The two buttons get CastClickListener instances with modes 0 and
 * 1.
 */
package app.cast

import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.media.models.Album
import app.media.models.Video
import app.media2.AlbumAdapter
import app.prefs.HostFragment
import app.prefs.PremiumPrefs
import app.ui.binding.VideoListBinding
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoListFragment : HostFragment() {
    /**
     * Null until onCreateView has found every required child; later uses go through ?. so a
     * missing binding only skips UI updates.
     */
    private var binding: VideoListBinding? = null
    private var loadJob: Job? = null
    /**
     * Assigned in onCreateView only after the binding succeeds, and later passed to AlbumAdapter;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var prefHelper: PremiumPrefs
    /**
     * Replaced by a fresh list at the start of each load; holds one Album per folder name, in the
     * order the folders are first seen.
     */
    private var buckets: ArrayList<Album>? = null
    private var adapter: AlbumAdapter? = null
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val view = inflater.inflate(2131558554, viewGroup, false)
        // id of the child view that is checked next, reported if it is missing
        var missingId = 2131362029
        // Lookups are nested in a fixed order, so the first null stops the chain; if the third
        // lookup fails, missingId still holds the third id when control falls through to the
        // throw.
        val textView = ViewBindings.findChildViewById<TextView>(view, 2131362029)
        if (textView != null) {
            missingId = 2131362638
            val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362638)
            if (linearLayout != null) {
                missingId = 2131363061
                val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363061)
                if (constraintLayout != null) {
                    missingId = 2131363150
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131363150)
                    if (progressBar != null) {
                        missingId = 2131363211
                        val textView2 = ViewBindings.findChildViewById<TextView>(view, 2131363211)
                        if (textView2 != null) {
                            missingId = 2131363555
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363555)
                            if (recyclerView != null) {
                                // The root is cast to ConstraintLayout, so a root of any other
                                // type throws ClassCastException here.
                                binding = VideoListBinding(
                                    view as ConstraintLayout,
                                    textView,
                                    linearLayout,
                                    constraintLayout,
                                    progressBar,
                                    textView2,
                                    recyclerView
                                )
                                this.prefHelper = PremiumPrefs.getInstance(requireActivity())
                                return binding?.rootView ?: View(context)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; creation fails with that child's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The progress bar stays visible and the grid hidden until the background load posts its
        // result.
        binding?.recyclerView?.visibility = View.GONE
        binding?.progressBar?.visibility = View.VISIBLE
        // Taking the resolver here, before switching to IO, keeps requireActivity, which throws
        // once the fragment is detached, out of the background work.
        val contentResolver = requireActivity().contentResolver
        CoroutineScope(Dispatchers.IO).launch {
            buckets = ArrayList<Album>()
            val videoPaths = ArrayList<Video>()
            val bucketList = ArrayList<String>()
            // coroutineScope suspends until its async child finishes, as does the await below, so
            // the main-thread block starts only after the query loop ends.
            coroutineScope {
                loadJob = async {
                    // Each column read below by name must be listed here, since getColumnIndex
                    // returns -1 for a column outside the projection.
                    val projection = arrayOf<String?>(
                        "title",
                        "_size",
                        "_id",
                        "bucket_display_name",
                        "_data",
                        "date_added",
                        "duration",
                        "bucket_id"
                    )
                    // Rows come newest first by date_added, so each folder's Album takes the Uri
                    // of its newest row.
                    val query = contentResolver?.query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        null,
                        null,
                        "date_added" + " DESC"
                    )
                    // A null cursor ends the load with an empty list, which the main block shows
                    // as the empty container.
                    if (query == null) {
                        return@async
                    }
                    try {
                        while (query.moveToNext()) {
                            // Null columns get fallbacks; a row without bucket_display_name
                            // becomes "Internal Storage" and, by the check further down, never
                            // forms an album.
                            val title = query.getString(query.getColumnIndex("title")) ?: "Unknown"
                            val id = query.getString(query.getColumnIndex("_id")) ?: "Unknown"
                            val bucketName =
                                query.getString(query.getColumnIndex("bucket_display_name"))
                                    ?: "Internal Storage"
                            val bucketId = query.getString(query.getColumnIndex("bucket_id")) ?: "Unknown"
                            val size = query.getString(query.getColumnIndex("_size")) ?: "0"
                            var path = "Unknown"
                            query.getString(query.getColumnIndex("_data"))?.let {
                                path = it
                            }

                            // toLong sits outside the per-row try, so a non-numeric duration
                            // throws into the outer catch and ends the loop, keeping the albums
                            // found so far.
                            val duration =
                                query.getString(query.getColumnIndex("duration"))?.toLong() ?: 0L
                            try {
                                val file = File(path)
                                val fromFile = Uri.fromFile(file)
                                // Only rows with a positive duration whose file exists go into
                                // videoPaths; a 0 ms clip is dropped there but can still create
                                // its folder's album.
                                if (duration > 0) {
                                    val video = Video(id, title, duration, bucketName, size, path, fromFile)
                                    if (file.exists()) {
                                        videoPaths.add(video)
                                    }
                                }
                                // bucketList stops duplicates: rows from folders A, B, A yield
                                // albums A and B. Any name containing "Internal Storage", the
                                // fallback included, is left out.
                                if (!bucketList.contains(bucketName) && !bucketName.contains("Internal Storage")) {
                                    bucketList.add(bucketName)
                                    buckets?.add( Album(fromFile, bucketId, bucketName))
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e2: java.lang.Exception) {
                        e2.printStackTrace()
                        return@async
                    }
                    try {
                        // Closing has its own try, so a failing close is only logged.
                        query.close()
                    } catch (e3: java.lang.Exception) {
                        e3.printStackTrace()
                    }
                }
                (loadJob as Deferred<*>).await()
            }
            // View changes must run on the main thread.
            withContext(Dispatchers.Main) {

                // A non-empty list fills the grid; an empty one hides both the grid and the
                // spinner and shows the empty container.
                buckets?.let { buckets ->
                    if (buckets.isNotEmpty()) {
                        if (loadJob?.isCompleted!!) {
                            try {
                                binding?.recyclerView?.visibility = View.VISIBLE
                                binding?.progressBar?.visibility = View.GONE
                                // A new two-column layout and a new AlbumAdapter are set for each
                                // load, the adapter getting the list, the prefs and this fragment.
                                binding?.recyclerView?.setLayoutManager(
                                    GridLayoutManager(
                                        context,
                                        2
                                    )
                                )
                                adapter = AlbumAdapter(
                                    requireContext(),
                                    buckets,
                                    prefHelper,
                                    this@VideoListFragment
                                )
                                binding?.recyclerView?.setAdapter(adapter)
                                adapter!!.notifyDataSetChanged()
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            } catch (e: ClassCastException) {
                                e.printStackTrace()
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        binding?.recyclerView?.visibility = View.GONE
                        binding?.progressBar?.visibility = View.GONE
                        binding?.emptyContainer?.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Listeners are set at once while loading still runs: retryButton gets mode 0, closing the
        // activity, and settingsButton mode 1, opening cast settings, each after an ad when
        // online.
        binding?.retryButton?.setOnClickListener(CastClickListener(this, 0))
        binding?.settingsButton?.setOnClickListener(CastClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * The mode value CastClickListener and CastPermissionCallback compare against; this
         * fragment passes it as the literal 0.
         */
        const val DEFAULT = 0
    }
}
