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
import app.tasks.ActivityRunnable

class FirstSplashActivity : BaseActivity(), InAppPurchaseListener2, AdPresenter {

    companion object {
        const val DEFAULT_ID = 0
    }

    var callbackHolder: CallbackHolder? = null
    var delayStarted = false
    var prefs: PremiumPrefs? = null

    /**
     * Every billing callback returns early while prefs is null, so results that come in before
     * onCreate assigns prefs are dropped.
     */
    override fun onMonthlyPriceLoaded(price: SkuDetails?) {
        if (prefs != null) {
            PremiumPrefs.preferences.edit().putString("setMonthlyPrice", price?.a()).apply()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(if (newBase != null) AppUtils.wrapContext(newBase) else null)
    }

    override fun clearSubscriptionFlag() {
        if (prefs != null) {
            PremiumPrefs.setAppPurchasedForever(false)
        }
    }

    override fun setSubscriptionFlag() {
        if (prefs != null) {
            PremiumPrefs.setAppPurchasedForever(true)
        }
    }

    override fun onYearlyPriceLoaded(price: SkuDetails?) {
        if (prefs != null) {
            prefs!!.setAppPurchasePrice(price?.a())
        }
    }

    override fun onThreeMonthPriceLoaded(price: SkuDetails?) {
        if (prefs != null) {
            PremiumPrefs.setAnnuallyPriceSecond(price?.a())
        }
    }

    override fun onLifetimePriceLoaded(price: SkuDetails?) {
        if (prefs != null) {
            PremiumPrefs.preferences.edit().putString("setLifeTimePrice", price?.a()).apply()
        }
    }

    override fun onPremiumPriceLoaded(price: SkuDetails?) {
        if (prefs != null) {
            PremiumPrefs.setAnnuallyPrice(price?.a())
        }
    }

    override fun setSubscriptionActive(subscriptionType: String) {
        if (prefs != null) {
            PremiumPrefs.setAppPurchased(true)
        }
    }

    override fun onWeeklyPriceLoaded(price: SkuDetails?) {
        if (prefs != null) {
            PremiumPrefs.preferences.edit().putString("setWeeklyPrice", price?.a()).apply()
        }
    }

    override fun clearSubscriptionActive() {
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
        // prefs is assigned before the billing managers are created, so callbacks they trigger are
        // stored, not ignored.
        prefs = PremiumPrefs.getInstance(this)
        // One manager is created for each listener role: purchase results through
        // InAppPurchaseListener2 and ad handling through AdPresenter.
        BillingManager(this as BaseActivity, this as InAppPurchaseListener2)

        BillingManager(this as BaseActivity, this as AdPresenter)

        callbackHolder = CallbackHolder().apply {
            goToNextAct = SwitchedLambda(this@FirstSplashActivity, 6)
        }

        // The consent check runs only for online users without either purchase flag; everyone else
        // goes to the fixed delay below.
        if (AppUtils.isConnected(this) && prefs!=null && !prefs!!.isAppPurchased && !prefs!!.isAppPurchasedForever) {
            callbackHolder?.let { holder ->
                val params = ConsentRequestParameters.Builder().build()
                val consentInformation = UserMessagingPlatform.getConsentInformation(this)
                // When consent already allows ads, the next screen opens at once without
                // requesting a consent update.
                if (consentInformation.canRequestAds()) {
                    holder.goToNextAct?.invoke()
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
            // delayStarted ensures the delayed runnable is posted at most once per activity
            // instance.
            if (!delayStarted) {
                delayStarted = true
                val handler = Handler(Looper.getMainLooper())
                // Posted on the main looper with a 2300 ms delay before moving on.
                handler.postDelayed(ActivityRunnable(this, 29), 2300)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

}
