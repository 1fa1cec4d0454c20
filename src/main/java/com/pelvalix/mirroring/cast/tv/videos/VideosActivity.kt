/*
 * Shows the video library as a tabbed pager. onCreate binds the layout by hand, puts up a blocking
 * loading dialog, starts loadVideosLauncher in a lifecycle coroutine, wires the tabs, buttons and
 * banner, and may show the offer dialog. The companion lists cachedVideos and selectedVideos are
 * shared static state: VideoPlayActivity reads cachedVideos by index, and selectedVideos is
 * replaced with an empty list on each onCreate. Loading follows the lifecycle, since onPause
 * cancels loadJob and onResume relaunches it only if it was cancelled. Destroying the activity
 * also stops MyLocalServer.
 */
package com.pelvalix.mirroring.cast.tv.videos

import app.ads.BannerAdManager
import app.album.loadVideosLauncher
import app.album.VideosClickListener2
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.audio.album.TabPagerAdapter
import app.callbacks2.PurchaseObserver
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.activities.MainActivity
import com.pelvalix.mirroring.cast.tv.casttotv.server.MyLocalServer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ui.binding.TabbedPagerBinding
import app.dialog.BaseActivity
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.pro.ConnectionStatusHolder
import app.pro.MainOfferDialog
import kotlinx.coroutines.Job
import app.util.StringUtils

class VideosActivity : BaseActivity() {
    /**
     * Assigned once in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TabbedPagerBinding
    var loadingDialog: Dialog? = null
    /**
     * Handle for the running load. onPause uses it to cancel the load, and onResume uses it to
     * tell whether to restart.
     */
    var loadJob: Job? = null
    lateinit var myPrefHelper: PremiumPrefs



    companion object {
        /**
         * Static, so its contents outlive this activity and are visible to other screens,
         * including VideoPlayActivity, which indexes into it by player position.
         */
        var cachedVideos =ArrayList<Any>()
        var selectedVideos=ArrayList<Any>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131558470, null, false)
        // Look up each required view in turn; the id of the first missing one is reported
        var viewId = 2131361889
        // Any lookup that yields null ends the block with null, and the elvis below throws with
        // the name of viewId. Because viewId is set just before each lookup, it holds the id of
        // the first missing view; a missing TabLayout, for instance, leaves viewId at the
        // TabLayout lookup's id.
        binding = run bind@{
            val linearLayout = ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout? ?: return@bind null
            viewId = 2131361891
            val shimmerFrameLayout = ViewBindings.findChildViewById<View>(view, viewId) as ShimmerFrameLayout? ?: return@bind null
            viewId = 2131362030
            val imageView1 = ViewBindings.findChildViewById<View>(view, viewId) as ImageView? ?: return@bind null
            viewId = 2131362139
            val constraintLayout1 = ViewBindings.findChildViewById<View>(view, viewId) as ConstraintLayout? ?: return@bind null
            viewId = 2131362140
            val constraintLayout2 = ViewBindings.findChildViewById<View>(view, viewId) as ConstraintLayout? ?: return@bind null
            viewId = 2131362142
            val constraintLayout3 = ViewBindings.findChildViewById<View>(view, viewId) as ConstraintLayout? ?: return@bind null
            viewId = 2131362143
            val constraintLayout4 = ViewBindings.findChildViewById<View>(view, viewId) as ConstraintLayout? ?: return@bind null
            viewId = 2131362147
            // Views fetched without keeping the result are still required: if one is absent,
            // binding aborts just the same.
            ViewBindings.findChildViewById<View>(view, viewId) as ConstraintLayout? ?: return@bind null
            viewId = 2131362154
            ViewBindings.findChildViewById<View>(view, viewId) as ConstraintLayout? ?: return@bind null
            viewId = 2131362155
            val constraintLayout5 = ViewBindings.findChildViewById<View>(view, viewId) as ConstraintLayout? ?: return@bind null
            viewId = 2131362164
            val appBarLayout = ViewBindings.findChildViewById<View>(view, viewId) as AppBarLayout? ?: return@bind null
            viewId = 2131362165
            val constraintLayout6 = ViewBindings.findChildViewById<View>(view, viewId) as ConstraintLayout? ?: return@bind null
            viewId = 2131362500
            ViewBindings.findChildViewById<View>(view, viewId) as ImageView? ?: return@bind null
            viewId = 2131362522
            val imageView2 = ViewBindings.findChildViewById<View>(view, viewId) as ImageView? ?: return@bind null
            viewId = 2131362527
            ViewBindings.findChildViewById<View>(view, viewId) as ImageView? ?: return@bind null
            viewId = 2131362528
            ViewBindings.findChildViewById<View>(view, viewId) as ImageView? ?: return@bind null
            viewId = 2131362542
            ViewBindings.findChildViewById<View>(view, viewId) as ImageView? ?: return@bind null
            viewId = 2131362557
            ViewBindings.findChildViewById<View>(view, viewId) as ImageView? ?: return@bind null
            viewId = 2131362563
            ViewBindings.findChildViewById<View>(view, viewId) as ImageView? ?: return@bind null
            viewId = 2131362586
            ViewBindings.findChildViewById<View>(view, viewId) as ImageView? ?: return@bind null
            viewId = 2131362591
            val imageView3 = ViewBindings.findChildViewById<View>(view, viewId) as ImageView? ?: return@bind null
            viewId = 2131363214
            val imageView4 = ViewBindings.findChildViewById<View>(view, viewId) as ImageView? ?: return@bind null
            viewId = 2131363325
            val tabLayout = ViewBindings.findChildViewById<View>(view, viewId) as TabLayout? ?: return@bind null
            viewId = 2131363388
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind null
            viewId = 2131363504
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind null
            viewId = 2131363505
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind null
            viewId = 2131363506
            val textView1 = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind null
            viewId = 2131363507
            val textView2 = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind null
            viewId = 2131363524
            ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@bind null
            viewId = 2131363575
            val viewPager = ViewBindings.findChildViewById<View>(view, viewId) as ViewPager? ?: return@bind null
            // The root itself is cast to ConstraintLayout, which throws a ClassCastException
            // rather than the missing-view error if the layout root is another type.
            TabbedPagerBinding(
                view as ConstraintLayout, linearLayout, shimmerFrameLayout,
                imageView1, constraintLayout1, constraintLayout2, constraintLayout3,
                constraintLayout4, constraintLayout5, appBarLayout, constraintLayout6,
                imageView2, imageView3, imageView4, tabLayout, textView1,
                textView2, viewPager
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
        setContentView(binding.root)

        loadingDialog = Dialog(this)
        loadingDialog?.let {
            try {
                // If the window is null or the call fails, the exception is swallowed and the
                // dialog keeps its default background.
                it.window!!.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
            } catch (e: Exception) {
            }

            // requestWindowFeature has to come before setContentView, because window features
            // cannot be requested once content has been added.
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setContentView(R.layout.processing)

            try {
                // Full-screen size is applied after the content is set; as with the background, a
                // failure here is ignored.
                it.window!!.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            } catch (e: Exception) {
            }

            // Neither back presses nor outside touches dismiss it, so it stays up until it is
            // dismissed in code.
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.show()
        }
        // Runs in lifecycleScope, so it is also cancelled on destroy; the Job is kept for onPause
        // and onResume.
        loadJob = lifecycleScope.launch { loadVideosLauncher(this@VideosActivity) }

        // Set Up ViewPager
        val fragmentManager: FragmentManager = supportFragmentManager
        // setupWithViewPager below takes its tabs from this adapter, so the tab strip follows the
        // adapter's pages.
        val pagerAdapter = TabPagerAdapter(
            this,
            fragmentManager, 2
        )
        (binding.emptyView as ViewPager).setAdapter(pagerAdapter)
        (binding.spinnerView as TabLayout).setupWithViewPager(binding.emptyView as ViewPager)

        // Initialize preferences
        myPrefHelper = PremiumPrefs.getInstance(this)

        // A fresh list on each creation, so selections from an earlier instance are dropped while
        // cachedVideos keeps its contents.
        selectedVideos=ArrayList<Any>()
        // spacerView is hidden when StringUtils.matches reports a match between "casting" and
        // MainActivity.currentScreen, and is shown otherwise.
        if(StringUtils.matches("casting", MainActivity.currentScreen)){
            binding.spacerView.visibility = View.GONE
        }
        else{
            binding.spacerView.visibility = View.VISIBLE
        }
        // The four VideosClickListener2 instances are told apart by the index 0 to 3 passed with
        // this activity.
        binding.spacerView.setOnClickListener(VideosClickListener2(this,0))

        binding.profileImage.setOnClickListener(VideosClickListener2(this,1))
        // Observed with this activity as lifecycle owner and a PurchaseObserver tagged 21.
        ConnectionStatusHolder.status.observe(
            this,
            PurchaseObserver(this,21)
        )
        binding.bottomBar.setOnClickListener(VideosClickListener2(this,2))
        binding.fabView.setOnClickListener(VideosClickListener2(this,3))
        // A TextView scrolls marquee text only while selected, provided its layout sets that
        // ellipsize mode.
        binding.bioText.isSelected=true
        binding.nameText.isSelected=true
        // Load banner ad
        if (AppUtils.isConnected(this)) {
            // The banner loads only when the device is online and neither purchase flag is set;
            // every other combination hides statusLayout.
            if (!PremiumPrefs.isAppPurchased()) {
                if (!PremiumPrefs.isAppPurchasedForever()) {
                    // Initialize and load banner ad
                    val bannerAdManager = BannerAdManager(this)
                    bannerAdManager.loadBanner(binding.statusLayout)

                } else {
                    // Hide layout for purchased users
                    binding.statusLayout.visibility = View.GONE
                }
            } else {
                binding.statusLayout.visibility = View.GONE
            }
        } else {
            // Hide layout when there's no internet
            binding.statusLayout.visibility = View.GONE
        }

        // Retry count logic
        if ( AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
            // Shares AppUtils.retryCount with VideoPlayActivity. Whichever screen first sees the
            // counter equal to getHateDialogCount shows the dialog and resets the counter to 0.
            MainOfferDialog(this).showMainOfferDialog(this, 10, false, false)
            AppUtils.retryCount = 0 // Reset retry count
        }
    }

    override fun onDestroy() {
        // The server is stopped before super.onDestroy runs, each time this activity is destroyed.
        MyLocalServer.stopServer()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // Cancelling a job that has already completed does nothing and leaves isCancelled false,
        // so a finished load is not repeated on resume.
        loadJob?.cancel(null)
    }

    override fun onResume() {
        super.onResume()

        // If the activity is paused midway through loading, the job is cancelled and this relaunch
        // restarts loadVideosLauncher from the start. On the first resume after onCreate the job
        // is not cancelled, so no second load begins.
        if (loadJob?.isCancelled == true) {
            loadJob = lifecycleScope.launch { loadVideosLauncher(this@VideosActivity) }
        }
    }


}
