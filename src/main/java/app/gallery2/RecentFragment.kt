/*
 * Shows the device's photos in a grid. onCreateView inflates the layout, checks that every
 * required child view exists, builds the binding from them and attaches the refresh and click
 * listeners. onViewCreated then hides the grid behind a loading animation and fills the list in
 * the companion object on the IO dispatcher through queryDateTaken. Back on the main thread it
 * swaps the animation for the grid and attaches a four-column PhotoAdapter over that list. Because
 * the list is in the companion, every instance of the fragment shares it, and each view creation
 * clears it before reloading.
 */
package app.gallery2

import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.pelvalix.mirroring.cast.tv.R
import app.cast2.CastViewModel
import app.gallery.PhotoAdapter
import app.photos.PhotoItem
import app.prefs.HostFragment
import app.prefs.PremiumPrefs
import app.ui.binding.FragmentRecentBinding
import app.setup.BindingInitializer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecentFragment : HostFragment() {

    companion object {
        /**
         * Stays null until the first queryDateTaken call creates it. It then outlives any single
         * fragment instance and is handed to each new PhotoAdapter.
         */
        var dateTakenCache: ArrayList<PhotoItem>? = null
    }

    /**
     * Assigned only in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit  var binding: FragmentRecentBinding
    /**
     * Null until the load coroutine finishes and builds the adapter on the main thread.
     */
    var adapter: PhotoAdapter? = null
    lateinit  var prefHelper: PremiumPrefs
    var loadJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflaterx = inflater.inflate(R.layout.fragment_recent, container, false)
        // i holds the ID of the view being checked, and each failed branch leaves it set to that
        // ID so the exception below names the first missing view. For example, if headerRow is
        // absent, i becomes i3 and the message names headerRow. If recyclerView is absent, i keeps
        // its starting value.
        var i = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(inflaterx, i)
        if (recyclerView != null) {
            val i2 = R.id.emptyStateText
            val textView = ViewBindings.findChildViewById<TextView>(inflaterx, i2)
            if (textView != null) {
                val i3 = R.id.headerRow
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(inflaterx, i3)
                if (linearLayout != null) {
                    val i4 = R.id.recentAdContainer
                    val constraintLayout = ViewBindings.findChildViewById<androidx.constraintlayout.widget.ConstraintLayout>(inflaterx, i4)
                    if (constraintLayout != null) {
                        val i5 = R.id.shimmerLayout
                        val lottieAnimationView = ViewBindings.findChildViewById<LottieAnimationView>(inflaterx, i5)
                        if (lottieAnimationView != null) {
                            val i6 = R.id.title
                            val textView2 = ViewBindings.findChildViewById<TextView>(inflaterx, i6)
                            if (textView2 != null) {
                                // The layout's root must be a SwipeRefreshLayout, or this cast
                                // throws ClassCastException.
                                val sr = inflaterx as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
                                binding = FragmentRecentBinding(sr, recyclerView, textView, constraintLayout, lottieAnimationView, textView2)
                                val root = binding.root
                                binding.root.setOnRefreshListener(ActionRunnable(this, 0))
                                binding.emptyStateText.setOnClickListener(ConnectivityClickListener(this, 0))
                                binding.title.setOnClickListener(ConnectivityClickListener(this, 1))
                                return root
                            } else {
                                i = i6
                            }
                        } else {
                            i = i5
                        }
                    } else {
                        i = i4
                    }
                } else {
                    i = i3
                }
            } else {
                i = i2
            }
        }
        // The numeric ID is turned into its full resource name so the error message is readable.
        val id = inflaterx.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(id))
    }

    /**
     * Built on first access of value under a lock, so only one instance is ever made. It is first
     * read inside the load coroutine and cast to CastViewModel, and that cast throws if the
     * produced value is of another type.
     */
    val lazyBinding = lazy(LazyThreadSafetyMode.SYNCHRONIZED, BindingInitializer(this, 11))

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prefHelper = PremiumPrefs.getInstance(requireActivity())

        // Loading state: the grid stays hidden and the animation shows until the query returns.
        binding.recyclerView.visibility = View.GONE
        binding.shimmerLayout.visibility = View.VISIBLE

        // The coroutine belongs to the view's lifecycle, so it is cancelled when the view is
        // destroyed. The query runs on the IO dispatcher, away from the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Clearing first stops a recreated view from appending onto photos loaded earlier. On
            // the very first load the list is still null and this line does nothing.
            dateTakenCache?.clear()
            queryDateTaken()
            // Views and the adapter must be touched on the main thread, so this switch comes
            // before any UI change.
            withContext(Dispatchers.Main) {
                binding.shimmerLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                // queryDateTaken creates the list before its try block, so the list is non-null
                // here even when the query itself failed.
                adapter = PhotoAdapter(requireContext(), lazyBinding.value as CastViewModel, prefHelper, dateTakenCache!!, this@RecentFragment)

                binding.recyclerView.apply {
                    layoutManager = GridLayoutManager(requireContext(), 4)
                    // The qualifier is needed because inside apply a bare adapter would refer to
                    // the RecyclerView's own property.
                    adapter = this@RecentFragment.adapter
                }
            }
        }
    }

    /**
     * Suspends until the whole load has finished, so callers see the complete list once it
     * returns.
     */
    suspend fun queryDateTaken() {
        // Created once; later calls reuse and refill the same list.
        if (dateTakenCache == null) dateTakenCache = ArrayList()

        try {
            // Sorting on datetaken DESC puts the newest photos first. ImageLoadCoroutine keeps its
            // job in loadJob and ImageQueryCoroutine appends one PhotoItem per row. Any exception
            // is only printed, so the list may be empty or partial when the grid is shown.
            val sortOrder = "datetaken"
            // coroutineScope returns only after every coroutine launched in the new scope has
            // finished. A failure in any of them is rethrown here and caught below.
            coroutineScope { ImageLoadCoroutine(this@RecentFragment, sortOrder)(this) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
