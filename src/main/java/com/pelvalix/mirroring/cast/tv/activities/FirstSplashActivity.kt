/*
 * Splash screen that records billing results and decides how to start. Its purchase callbacks
 * write prices and purchase flags to PremiumPrefs, each guarded by prefs, which onCreate sets, so
 * calls arriving before then change nothing. onCreate creates two BillingManager instances, one
 * per listener interface, and a CallbackHolder whose callback is a SwitchedLambda. When the device
 * is online and nothing is purchased, that callback runs once consent allows ads. Otherwise
 * DelayedStart is posted once after 2300 ms.
 */
package com.pelvalix.mirroring.cast.tv.activities

import app.pro.AdPresenter
import app.pro.BillingManager
import app.pro.InAppPurchaseListener2
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.SkuDetails
import com.connectsdk.service.webos.lgcast.remotecamera.api.a_2
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.pelvalix.mirroring.cast.tv.R
import app.util.SwitchedLambda
import app.dialog.BaseActivity
import app.consent.ConsentFailureListener
import app.prefs.PremiumPrefs
import app.prefs.AppUtils
import app.ads.CallbackHolder
import app.tasks.DelayedStart

class FirstSplashActivity : BaseActivity(), InAppPurchaseListener2, AdPresenter {

    companion object {
        const val DEFAULT_ID = 0
    }

    var callbackHolder: CallbackHolder? = null
    var delayStarted = false
    var prefs: PremiumPrefs? = null

    /**
     * Weekly, monthly and lifetime prices go under raw keys on PremiumPrefs.prefs, while annual
     * prices use setter methods; a null SkuDetails stores a null price.
     */
    override fun onMonthlyPlan(price: SkuDetails?) {
        if (prefs != null) {
            PremiumPrefs.prefs.edit().putString("setMonthlyPrice", price?.price).apply()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(if (newBase != null) AppUtils.wrapContext(newBase) else null)
    }

    override fun disableAds() {
        if (prefs != null) {
            PremiumPrefs.setAppPurchasedForever(false)
        }
    }

    override fun enableAds() {
        if (prefs != null) {
            PremiumPrefs.setAppPurchasedForever(true)
        }
    }

    override fun onAnnuallyNoTrialPlan(price: SkuDetails?) {
        if (prefs != null) {
            PremiumPrefs.setAnnualPriceNoTrial(price?.price)
        }
    }

    override fun onAnnuallyPlanSecond(price: SkuDetails?) {
        if (prefs != null) {
            PremiumPrefs.setAnnuallyPriceSecond(price?.price)
        }
    }

    override fun setSkuDetails(price: SkuDetails?) {
        if (prefs != null) {
            PremiumPrefs.prefs.edit().putString("setLifeTimePrice", price?.price).apply()
        }
    }

    override fun onAnnuallyPlan(price: SkuDetails?) {
        if (prefs != null) {
            PremiumPrefs.setAnnuallyPrice(price?.price)
        }
    }

    override fun onSubscribed(subscriptionType: String) {
        if (prefs != null) {
            PremiumPrefs.setAppPurchased(true)
        }
    }

    override fun onWeeklyPlan(price: SkuDetails?) {
        if (prefs != null) {
            PremiumPrefs.prefs.edit().putString("setWeeklyPrice", price?.price).apply()
        }
    }

    override fun onUnsubscribed() {
        if (prefs != null) {
            PremiumPrefs.setAppPurchased(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val localeName = resources.getString(R.string.language_key)
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("language_prefrences", MODE_PRIVATE)
        sharedPreferences.getString(localeName, "en")

        setContentView(R.layout.activity_first_splash)
        prefs = PremiumPrefs.getInstance(this)
        // Neither manager is kept in a field; the two calls differ only in which interface this
        // activity is passed as.
        BillingManager(this as BaseActivity, this as InAppPurchaseListener2)

        BillingManager(this as BaseActivity, this as AdPresenter)

        callbackHolder = CallbackHolder().apply {
            callback = SwitchedLambda(this@FirstSplashActivity, 6)
        }

        // The consent path needs a connection and neither purchase flag set; any other case falls
        // through to the delayed start.
        if (AppUtils.isConnected(this) && prefs!=null && !PremiumPrefs.isAppPurchased() && !PremiumPrefs.isAppPurchasedForever()) {
            callbackHolder?.let { holder ->
                val params = ConsentRequestParameters.Builder().build()
                val consentInformation = UserMessagingPlatform.getConsentInformation(this)
                // When consent already allows ad requests, the callback runs at once; otherwise a
                // consent info update is requested first, with ConsentFailureListener(7) receiving
                // failures.
                if (consentInformation.canRequestAds()) {
                    holder.callback?.invoke()
                } else {
                    consentInformation.requestConsentInfoUpdate(
                        this,
                        params,
                        a_2(9, this, consentInformation, holder),
                        ConsentFailureListener(7)
                    )
                }
            }
        }else{
            // The flag stops this instance from posting DelayedStart a second time.
            if (!delayStarted) {
                delayStarted = true
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(DelayedStart(this, 29), 2300)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

}
