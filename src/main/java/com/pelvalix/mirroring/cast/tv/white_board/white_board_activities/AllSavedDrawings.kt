/*
 * Lists saved whiteboard drawings in a two-column grid that supports pull-to-refresh. The adapter
 * starts with an empty list, and loadDrawings starts loadSavedDrawings on the main thread on
 * create, on resume and on each refresh. A receiver for the update_ui action is registered in
 * onCreate and removed in onDestroy. The toolbar, empty, error and content views pass taps to
 * DrawingsToolbarClickListener codes, and a banner loads only for connected users who have not
 * purchased.
 */
package com.pelvalix.mirroring.cast.tv.white_board.white_board_activities

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.SwipeRefreshBinding
import app.pro.ConnectionStatusHolder
import app.pro.MainOfferDialog
import app.dialog.BaseActivity
import app.dialog.DispatchReceiver
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.listeners3.Identity as WhiteBoardItemsAdapter
import app.callbacks2.PurchaseObserver
import app.adapters.DrawingListener
import app.drawing.SavedDrawing
import app.util.SwitchedLambda
import app.ads.BannerAdManager
import app.whiteboard.DrawingsToolbarClickListener
import app.whiteboard.loadSavedDrawings
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.pelvalix.mirroring.cast.tv.R

class AllSavedDrawings : BaseActivity(), DrawingListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * lateinit: assigned in onCreate before it is handed to the RecyclerView, and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var drawingsAdapter: WhiteBoardItemsAdapter
    var sessionManager: PremiumPrefs? = null

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { AppUtils.wrapContextWithLanguage(it) })
    }

    /**
     * Created with the activity but registered only in onCreate and unregistered in onDestroy, so
     * it listens for the activity's lifetime.
     */
    private val updateReceiver = DispatchReceiver(this, 12)

    /**
     * Pull-to-refresh reuses the same reload path as onCreate and onResume.
     */
    override fun onRefresh() {
        loadDrawings()
    }

    /**
     * The cast throws ClassCastException on first access in onCreate if invoke returns anything
     * other than a SwipeRefreshBinding.
     */
    val binding by lazy { SwitchedLambda(this, 25).invoke() as SwipeRefreshBinding }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        sessionManager = PremiumPrefs.getInstance(this)

        binding.feedList.layoutManager = GridLayoutManager(this, 2)
        // The adapter gets this activity as both its context and its DrawingListener, and its list
        // starts empty because nothing here adds items directly.
        drawingsAdapter = WhiteBoardItemsAdapter(this, arrayListOf<SavedDrawing>(), this)
        binding.feedList.adapter = drawingsAdapter

        val statusReceiver = IntentFilter()
        statusReceiver.addAction("update_ui")
        // From Android 13 (API 33), RECEIVER_NOT_EXPORTED keeps other apps from delivering
        // update_ui to this receiver; older versions lack the flag and use the plain overload.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(updateReceiver, statusReceiver, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(updateReceiver, statusReceiver)
        }


        binding.refreshIcon.setOnClickListener(DrawingsToolbarClickListener(this, 0))

        // The back icon slides in from the left once, when the screen is created.
        val slideDown: Animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left)
        binding.backIcon.startAnimation(slideDown)
        binding.backIcon.setOnClickListener(DrawingsToolbarClickListener(this, 1))

        binding.avatarImage.setOnClickListener(DrawingsToolbarClickListener(this, 2))


        binding.swipeRefresh.setOnRefreshListener(this)
        binding.swipeRefresh.isEnabled = true
        binding.swipeRefresh.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.colorAccent,
            R.color.colorPrimaryDark,
            R.color.colorSecondary,
        )

        // onResume always runs after onCreate, so on first start this load is followed right away
        // by a second one.
        loadDrawings()


        ConnectionStatusHolder.status.observe(
            this, PurchaseObserver(this@AllSavedDrawings, 24)
        )
        // All four conditions must hold for a banner. No connection, a purchase of either kind or
        // a missing PremiumPrefs instance hides the toolbar layout instead.
        if (AppUtils.isConnected(this) && sessionManager != null && !PremiumPrefs.isAppPurchased()
            && !PremiumPrefs.isAppPurchasedForever()
        ) {
            BannerAdManager(this).loadBanner(binding.toolbarLayout)
        } else {
            binding.toolbarLayout.visibility = View.GONE
        }

        binding.emptyLayout.setOnClickListener(DrawingsToolbarClickListener(this, 3))

        binding.errorLayout.setOnClickListener(DrawingsToolbarClickListener(this, 4))
        binding.contentLayout.setOnClickListener(DrawingsToolbarClickListener(this, 5))


        if (sessionManager != null) {
            if (AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
                MainOfferDialog(this).showMainOfferDialog(this@AllSavedDrawings, 10,
                    false,
                    false
                )
                AppUtils.retryCount = 0
            }
        }
    }

    override fun onDestroy() {
        // Unregistering is wrapped so that an exception from it, such as one for a receiver that
        // is not registered, cannot stop super.onDestroy from running.
        try {
            unregisterReceiver(updateReceiver)
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

    override fun onResume() {
        loadDrawings()
        binding.swipeRefresh.isEnabled = true
        super.onResume()
    }

    /**
     * Each call starts a separate coroutine on the main dispatcher in GlobalScope. It is not tied
     * to this activity, so it is not cancelled when the activity is destroyed.
     */
    fun loadDrawings() {
        // starts the coroutine that reloads the saved drawings
        GlobalScope.launch(Dispatchers.Main) { loadSavedDrawings(this@AllSavedDrawings) }
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
