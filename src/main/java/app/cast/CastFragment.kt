/*
 * Shows the videos held in VideosActivity.cachedVideos as a three-column grid, with a
 * pull-to-refresh that rebuilds the same grid, and two buttons that close the host activity or
 * open the system cast settings. The first load in onViewCreated and the refresh listener set up
 * in onCreateView run the same block on the main thread: show the list and build a fresh
 * VideoAdapter over the cached list, or fall back to an empty layout. Both buttons first look for
 * a Wi-Fi or cellular network; with one, an interstitial ad is shown and the action runs in its
 * callback, and without one the action runs at once. onViewCreated also replaces Registry.entries
 * with the cached videos.
 */
package app.cast

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdResultListener
import app.ads.InterstitialAdManager
import app.cast2.CastViewModel
import app.dialog.BaseActivity
import app.media2.VideoAdapter
import app.prefs.AppUtils
import app.prefs.HostFragment
import app.prefs.PremiumPrefs
import app.prefs.Registry
import app.ui.binding.FragmentRecentBinding
import com.pelvalix.mirroring.cast.tv.videos.VideosActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class CastFragment : HostFragment() {

    /**
     * Resolved lazily from Koin on first use and passed into every VideoAdapter built here.
     */
    private val viewModel: CastViewModel by inject()
    /**
     * Replaced by a new instance on each non-empty load or refresh; it stays null until the first
     * one.
     */
    private var adapter: VideoAdapter? = null
    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRecentBinding
    /**
     * Assigned in onViewCreated; the ad callbacks below call PremiumPrefs statically instead of
     * through this field.
     */
    private lateinit var prefHelper: PremiumPrefs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecentBinding.inflate(inflater, container, false)
        // The root view takes the refresh listener, so a pull gesture repeats the first load and
        // picks up whatever cachedVideos holds at that moment.
        binding.root.setOnRefreshListener {
            // The coroutine starts on IO but switches straight to Main, so every view change runs
            // on the main thread; the scope is not tied to the fragment's lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    try {
                        // Show RecyclerView, hide Lottie Loader
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.animationView.visibility = View.GONE

                        // The list is read when the block runs, so a refresh shows any change made
                        // to cachedVideos since the last load.
                        val videoList = VideosActivity.cachedVideos
                        if (videoList.isNotEmpty()) {
                            // A new grid with three spans per row is set on every load; for
                            // example, 7 videos fill rows of 3, 3 and 1.
                            binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
                            adapter = VideoAdapter(
                                requireContext(),
                                viewModel,
                                videoList,
                                false
                            )
                            binding.recyclerView.adapter = adapter
                            adapter?.notifyDataSetChanged()
                        } else {
                            // With an empty list, both the grid and the loader are hidden and only
                            // emptyLayout is shown.
                            binding.recyclerView.visibility = View.GONE
                            binding.animationView.visibility = View.GONE
                            binding.emptyLayout.visibility = View.VISIBLE
                        }
                    } catch (e: java.lang.IllegalStateException) {
                        // requireContext throws IllegalStateException if the fragment is detached
                        // when this runs; the trace is printed and any visibility changes already
                        // made stay in place.
                        e.printStackTrace()
                    } catch (e: java.lang.ClassCastException) {
                        e.printStackTrace()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // This sits after the try, so the refresh indicator stops even when a caught
                    // exception cuts the load short.
                    binding.root.isRefreshing = false
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefHelper = PremiumPrefs.getInstance(requireActivity())
        // The fragment starts in its loading state, with the grid hidden and the loader shown,
        // until the queued block below swaps them.
        binding.recyclerView.visibility = View.GONE
        binding.animationView.visibility = View.VISIBLE

        // This is the same block as the refresh listener, without the isRefreshing reset; it is
        // dispatched to Main, so it runs after onViewCreated returns.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                try {
                    // Show RecyclerView, hide Lottie Loader
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.animationView.visibility = View.GONE

                    val videoList = VideosActivity.cachedVideos
                    if (videoList.isNotEmpty()) {
                        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
                        adapter = VideoAdapter(
                            requireContext(),
                            viewModel,
                            videoList,
                            false
                        )
                        binding.recyclerView.adapter = adapter
                        adapter?.notifyDataSetChanged()
                    } else {
                        binding.recyclerView.visibility = View.GONE
                        binding.animationView.visibility = View.GONE
                        binding.emptyLayout.visibility = View.VISIBLE
                    }
                } catch (e: java.lang.IllegalStateException) {
                    e.printStackTrace()
                } catch (e: java.lang.ClassCastException) {
                    e.printStackTrace()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding.backButton.setOnClickListener{
            // The device counts as online only if the active network reports Wi-Fi or cellular
            // transport; for example, an active network with only Ethernet transport takes the
            // no-ad branch.
            val connectivityManager = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val networkCapabilities = if (network != null) connectivityManager.getNetworkCapabilities(network) else null
            if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                // The host activity must be a BaseActivity for this cast to succeed; the action
                // runs only when the ad manager calls onResult.
                InterstitialAdManager.getInstance().showAd(requireActivity() as BaseActivity, object : AdResultListener {
                    override fun onResult(isSuccess: Boolean) {
                        if (isSuccess) {
                            // A successful ad resets the shared user action counter to 0, and the
                            // activity is finished whether or not the ad succeeded.
                            PremiumPrefs.setUserActionCounter(0)
                        }
                        // After ad, perform the action
                        requireActivity().finish()
                    }
                })
            } else {
                // No internet, perform the action without an ad
                requireActivity().finish()
            }
        }
        // Opens cast settings after the same network check and ad step as the Back button.
        binding.castSettingsButton.setOnClickListener{
            val connectivityManager = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val networkCapabilities = if (network != null) connectivityManager.getNetworkCapabilities(network) else null
            if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                InterstitialAdManager.getInstance().showAd(requireActivity() as BaseActivity, object : AdResultListener {
                    override fun onResult(isSuccess: Boolean) {
                        if (isSuccess) {
                            PremiumPrefs.setUserActionCounter(0)
                        }
                        // After ad, perform the action
                        try {
                            // If no activity handles this action, startActivity throws, and the
                            // catch shows a toast instead.
                            val intent = Intent("android.settings.CAST_SETTINGS")
                            startActivity(intent)
                        } catch (e: Exception) {
                            AppUtils.showToast(requireContext(), "Device not supported Screencast Feature")
                        }
                    }
                })
            } else {
                // No internet, perform the action without an ad
                try {
                    val intent = Intent("android.settings.CAST_SETTINGS")
                    startActivity(intent)
                } catch (e: Exception) {
                    AppUtils.showToast(requireContext(), "Device not supported Screencast Feature")
                }
            }
        }

        // The list is cleared before it is refilled each time the view is created, so entries are
        // not duplicated across recreations.
        Registry.entries.clear()
        Registry.entries.addAll(VideosActivity.cachedVideos)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
