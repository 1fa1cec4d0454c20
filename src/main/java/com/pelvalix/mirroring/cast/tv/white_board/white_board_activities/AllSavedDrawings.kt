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
import prefs.AppUtils
import app.prefs.PremiumPrefs
import app.listeners3.WhiteBoardItemsAdapter
import app.callbacks2.PurchaseObserver
import adapters.PrefetchRequest
import app.ads.BannerAdManager
import app.whiteboard.DrawingsToolbarClickListener
import app.whiteboard.LoadSavedDrawingsCoroutine
import Gc.e_2
import rb.V_2
import rb.k0_2
import O0.j_2
import com.mbridge.msdk.foundation.webview.d_2
import com.pelvalix.mirroring.cast.tv.R

class AllSavedDrawings : BaseActivity(), PrefetchRequest, j_2 {

    lateinit var drawingsAdapter: WhiteBoardItemsAdapter
    private var sessionManager: PremiumPrefs? = null

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { AppUtils.wrapContextWithLanguage(it) })
    }

    private val updateReceiver = DispatchReceiver(this, 12)

    override fun c() {
        loadDrawings()
    }

    val binding by lazy { SwipeRefreshBinding.inflate(layoutInflater) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        sessionManager = PremiumPrefs.getInstance(this)

        binding.feedList.layoutManager = GridLayoutManager(this, 2)
        drawingsAdapter = WhiteBoardItemsAdapter(this, mutableListOf(), this)
        binding.feedList.adapter = drawingsAdapter

        val statusReceiver = IntentFilter()
        statusReceiver.addAction("update_ui")
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            d_2.w(this, updateReceiver, statusReceiver)
        } else {
            registerReceiver(updateReceiver, statusReceiver)
        }


        binding.refreshIcon.setOnClickListener(DrawingsToolbarClickListener(this, 0))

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

        loadDrawings()


        ConnectionStatusHolder.statusLiveData.observe(
            this, PurchaseObserver(this@AllSavedDrawings, 24)
        )
        if (AppUtils.isConnected(this) && sessionManager?.isAppPurchased == false
            && sessionManager?.isAppPurchasedForever == false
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
                    isOnboarding = false,
                    isFinalButtonVisible = false
                )
                AppUtils.retryCount = 0
            }
        }
    }

    override fun onDestroy() {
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

    fun loadDrawings() {
        // starts the coroutine that reloads the saved drawings
        e_2.F0(k0_2.b, V_2.b, 0, LoadSavedDrawingsCoroutine(this, null), 2)
    }

    companion object {
        private const val DEFAULT_INT = 0
    }

}
