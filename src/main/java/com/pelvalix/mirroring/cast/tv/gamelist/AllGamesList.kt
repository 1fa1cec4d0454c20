/*
 * Lists installed launcher apps that are marked as games and lets the user start one. onCreate
 * queries the launcher activities and keeps the game entries, using the app category from Android
 * O onward and the FLAG_IS_GAME bit before that. It then hands the list through an RxJava Single
 * to GameListObserver callbacks on the main thread. The subscription is held in a
 * CompositeDisposable that is cleared in onDestroy. Click listeners, a shared event listener and a
 * status observer are wired to the activity. The footer shows a banner only when the device is
 * online and the app is not purchased. launchApp, from GameListener, starts the package that was
 * picked.
 */
package com.pelvalix.mirroring.cast.tv.gamelist

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.binding.AllGamesListBinding
import app.gamelist.ui.GameListClickListener
import app.gamelist.ui.GameListObserver
import app.gamelist.ui.GameListener
import app.pro.ConnectionStatusHolder
import app.pro.MainOfferDialog
import app.events.AppEventHolder
import app.dialog.BaseActivity
import app.media2.VideoAdapter
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.util.SwitchedLambda
import app.callbacks2.ActivityCallback
import app.callbacks2.PurchaseObserver
import app.ads.BannerAdManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

class AllGamesList : BaseActivity(), GameListener {
    lateinit var gameAdapter: VideoAdapter
    /**
     * adHelper holds the PremiumPrefs.getInstance result; a null value skips the banner and the
     * offer dialog.
     */
    var adHelper: PremiumPrefs? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * The binding is built on the first getBinding() call, which is the setContentView in
     * onCreate, and is cast to AllGamesListBinding, throwing ClassCastException if the result is
     * of another type.
     */
    private val bindingLazy: Lazy<AllGamesListBinding> = lazy {
        SwitchedLambda(
            this,
            13
        ).invoke() as AllGamesListBinding
    }

    /**
     * The language wrapping is the same as on the FAQ screen, and a null base passes through
     * unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { AppUtils.wrapContextWithLanguage(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
        adHelper = PremiumPrefs.getInstance(this)
        getBinding().listView.setLayoutManager(LinearLayoutManager(this))
        gameAdapter = VideoAdapter(
            this,
            this,
            true
        )
        getBinding().listView.setAdapter(gameAdapter)

        val pManager: PackageManager = this.packageManager
        // The MAIN plus LAUNCHER query returns one ResolveInfo per launchable activity, so a
        // package with two launcher activities is added to gameList twice.
        val mainIntent = Intent("android.intent.action.MAIN")
        mainIntent.addCategory("android.intent.category.LAUNCHER")
        val pkgAppsList =
            pManager.queryIntentActivities(mainIntent, 0)

        // Keep only launcher entries whose app is marked as a game
        val gameList = ArrayList<ResolveInfo>()
        for (resolveInfo in pkgAppsList) {
            // An entry without activityInfo or a package name has nothing to look up, so it is
            // skipped.
            if (resolveInfo.activityInfo == null || resolveInfo.activityInfo.packageName == null) continue
            try {
                val appInfo: ApplicationInfo = pManager.getApplicationInfo(
                    resolveInfo.activityInfo.packageName,
                    Context.MODE_PRIVATE
                )

                // From API 26 the app's category decides: only CATEGORY_GAME is kept.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val category = appInfo.category
                    Log.e(
                        "MyGame",
                        "App Packagename is game : " + resolveInfo.activityInfo.packageName
                    )
                    if (category != ApplicationInfo.CATEGORY_GAME) continue
                } else {
                    val isGame =
                        (appInfo.flags and ApplicationInfo.FLAG_IS_GAME) == ApplicationInfo.FLAG_IS_GAME
                    Log.e(
                        "Util",
                        "Package is game 2 : " + resolveInfo.activityInfo.packageName
                    )
                    if (!isGame) continue
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e(
                    "MyGame",
                    "Package info Not Found For : " + resolveInfo.activityInfo.packageName,
                    e
                )
                continue
            }


            gameList.add(resolveInfo)
        }

        // Deliver the game list on the worker scheduler, observed on the main scheduler
        val subscription = Single.just<List<ResolveInfo>>(gameList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                GameListObserver(this, 0)::invoke,
                GameListObserver(this, 1)::invoke
            )
        // The subscription is added to the CompositeDisposable so onDestroy can dispose it.
        compositeDisposable.add(subscription)

        getBinding().thumbnail.setOnClickListener(
            GameListClickListener(
                this,
                0
            )
        )
        getBinding().closeIcon.setOnClickListener(
            GameListClickListener(
                this,
                1
            )
        )

        // AppEventHolder.listener holds one listener at a time, so this assignment replaces any
        // earlier one.
        AppEventHolder.listener = ActivityCallback(this, 5)

        // The status is observed with the activity as owner, which ties the observer to this
        // activity's lifecycle.
        ConnectionStatusHolder.status.observe(
            this,
            PurchaseObserver(
                this,
                10
            )
        )

        getBinding().cardLayout.setOnClickListener(
            GameListClickListener(
                this,
                2
            )
        )
        getBinding().bodyLayout.setOnClickListener(
            GameListClickListener(
                this,
                3
            )
        )
        getBinding().badgeLayout.setOnClickListener(
            GameListClickListener(
                this,
                4
            )
        )

        // A TextView with marquee ellipsizing scrolls only while it is selected.
        getBinding().subtitleText.setSelected(true)
        getBinding().titleText.setSelected(true)

        // The banner loads only when the device is connected, adHelper is non-null and both
        // purchase flags are false. Any other case hides the footer: for example, connected and
        // not purchased but purchased forever gives GONE.
        if (AppUtils.isConnected(this)) {
            if (adHelper != null && !PremiumPrefs.isAppPurchased()) {
                if (adHelper != null && !PremiumPrefs.isAppPurchasedForever()) {
                    BannerAdManager(this)
                        .loadBanner(
                            getBinding().footerLayout
                        )
                } else {
                    getBinding().footerLayout.setVisibility(View.GONE)
                }
            } else {
                getBinding().footerLayout.setVisibility(View.GONE)
            }
        } else {
            getBinding().footerLayout.setVisibility(View.GONE)
        }

        if (adHelper != null) {
            // When retryCount equals the stored count, the offer dialog shows and the counter
            // resets to 0, as on the FAQ screen.
            if (AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
                MainOfferDialog(this@AllGamesList).showMainOfferDialog(
                    this@AllGamesList,
                    10,
                    false,
                    false
                )
                AppUtils.retryCount = 0
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the list subscription, so its observers no longer run after destroy.
        compositeDisposable.clear()
    }

    override fun launchApp(packageName: String) {
        // getLaunchIntentForPackage returns null for a package without a launch activity, and the
        // !! then throws NullPointerException.
        val intent = packageManager.getLaunchIntentForPackage(packageName)!!
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    fun getBinding(): AllGamesListBinding {
        return bindingLazy.value
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
