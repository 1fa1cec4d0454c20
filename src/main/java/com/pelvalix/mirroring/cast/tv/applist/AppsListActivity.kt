/*
 * Shows a list of the device's launchable apps and starts one when the GameListener callback asks
 * for it. onCreate builds the binding and attaches a VideoAdapter to a vertical RecyclerView. It
 * then queries launcher activities, drops those marked as games or audio, and passes the rest
 * through an RxJava Observable that adds each item to the adapter on the main thread.
 * compositeDisposable holds that subscription and onDestroy clears it. onCreate also wires the
 * buttons and lets any AppEventHolder event finish the screen. It then picks between loading a
 * banner and hiding the ad container, and decides whether to show the offer dialog.
 */
package com.pelvalix.mirroring.cast.tv.applist

import app.ads.BannerAdManager
import app.dialog.BaseActivity
import app.gamelist.ui.GameListener
import app.ui.binding.AppsListBinding
import app.util.SwitchedLambda
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.events.AppEventHolder
import app.media2.VideoAdapter
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.pro.ConnectionStatusHolder
import app.pro.MainOfferDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

class AppsListActivity : BaseActivity(), GameListener{
    /**
     * Created on first access, which in onCreate is setContentView, so every later binding call
     * reuses that instance.
     */
    val binding: AppsListBinding by lazy { SwitchedLambda(this, 7).invoke() as AppsListBinding }
    var prefHelper: PremiumPrefs? = null
    val compositeDisposable = CompositeDisposable()
    lateinit var adapter: VideoAdapter


    /**
     * The language wrapper is applied before super so resource lookups in this activity use it; a
     * null context is passed on as null.
     */
    override fun attachBaseContext(context: Context?) {
        val wrappedContext = context?.let { AppUtils.wrapContextWithLanguage(it) }
        super.attachBaseContext(wrappedContext)
    }

    /**
     * Asks the package manager for the package's launcher intent and starts it; CLEAR_TOP clears
     * activities above the target if it already runs in the task.
     */
    override fun launchApp(packageName: String) {
        val intent = packageManager.getLaunchIntentForPackage(packageName)!!
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        prefHelper = PremiumPrefs.getInstance(this)
        val recyclerView = binding.appsList
        recyclerView.layoutManager = LinearLayoutManager(this)

        adapter = VideoAdapter(this, this,false)
        recyclerView.adapter = adapter

        // ✅ Load installed apps
        val mainIntentFilter = Intent(Intent.ACTION_MAIN)
        mainIntentFilter.addCategory(Intent.CATEGORY_LAUNCHER)

        // ✅ Keep launchable apps that are neither games nor audio apps
        val filteredList = packageManager.queryIntentActivities(mainIntentFilter, 0)
            .mapNotNull { resolveInfo ->
                val pkgName = resolveInfo.activityInfo?.packageName ?: return@mapNotNull null
                // queryIntentActivities gives one ResolveInfo per launcher activity, so a package
                // with two launcher activities appears twice. Entries without activityInfo are
                // dropped, and so are packages whose lookup throws NameNotFoundException.
                try {
                    val appInfo = packageManager.getApplicationInfo(pkgName, 0)
                    // On API 26+, an app with category CATEGORY_GAME or CATEGORY_AUDIO gives
                    // isSystem true and is left out; below 26 only FLAG_IS_GAME is checked, so
                    // audio apps stay in.
                    val isSystem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        appInfo.category == ApplicationInfo.CATEGORY_GAME ||
                                appInfo.category == ApplicationInfo.CATEGORY_AUDIO
                    } else {
                        // Fallback for API < 26
                        @Suppress("DEPRECATION")
                        appInfo.flags and ApplicationInfo.FLAG_IS_GAME == ApplicationInfo.FLAG_IS_GAME
                    }
                    if (isSystem) null else resolveInfo
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
            }

        // Emit the filtered apps on the worker scheduler and deliver them on the main thread
        // Emission is subscribed on the background scheduler, and observeOn hands each item to
        // the main scheduler, so the adapter is only touched there.
        val apps = Observable.fromIterable(filteredList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
            { resolveInfo: ResolveInfo ->
                adapter.list.add(resolveInfo)
                // After the add the new item is last, so the third appended item is reported at
                // index 2; this holds only while items are only appended.
                adapter.notifyItemInserted(adapter.list.size - 1)
            },
            { throwable: Throwable ->
                throwable.printStackTrace()
            }
        )

        // Held so onDestroy can dispose the subscription and stop deliveries to the adapter.
        compositeDisposable.add(apps)

        binding.backButton.setOnClickListener {
            finish()
        }
        binding.closeButton.setOnClickListener {
            finish()
        }

        // Any event passed to this shared listener finishes the screen; both arguments are
        // ignored.
        AppEventHolder.listener = { _, _ ->
            finish()
        }

        // The observer ignores the values; the observation is bound to this activity's lifecycle.
        ConnectionStatusHolder.connectionStatus.observe(this, Observer { })

        binding.shareButton.setOnClickListener {
            AppUtils.shareApp(this@AppsListActivity)
        }

        binding.rateButton.setOnClickListener {
            AppUtils.rateApp(this@AppsListActivity)
        }

        binding.moreButton.setOnClickListener {
            AppUtils.moreApps(this@AppsListActivity)
        }

        // Selected state is what lets marquee-ellipsized TextViews scroll their text.
        binding.titleText.isSelected = true
        binding.subtitleText.isSelected = true

        // The banner loads only with a connection and neither purchase flag set; otherwise the
        // container is hidden so it takes no space.
        if (AppUtils.isConnected(this) &&
            prefHelper != null && !PremiumPrefs.isAppPurchased() &&
            prefHelper != null && !PremiumPrefs.isAppPurchasedForever()) {
            BannerAdManager(this).loadBanner(binding.adContainer)
        } else {
            binding.adContainer.visibility = View.GONE
        }

        // The offer dialog shows only when the shared retryCount equals the stored hate-dialog
        // count, and retryCount is reset to 0 right after.
        if (prefHelper != null && AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
            MainOfferDialog(this).showMainOfferDialog(this, 10, false, false)
            AppUtils.retryCount = 0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every held subscription and leaves the container reusable.
        compositeDisposable.clear()
    }

    companion object {
        const val zero = 0
    }
}
