/*
 * Runs the mirroring screen. onCreate checks the inflated layout for its required child views,
 * builds the binding and creates the view model. It places a StreamFragment in a container, and a
 * StartStream action in the launching intent is passed on to the app service. A StartStream action
 * in a later intent, or onStartClick, sends the same request. States from the service arrive in
 * onServiceMessage and go into the view model's LiveData, which the observer registered in
 * onCreate consumes.
 */
package com.pelvalix.mirroring.cast.tv.screenmirror

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import binding.ScreenMirrorBinding
import app.callbacks2.PurchaseObserver
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelvalix.mirroring.cast.tv.chromecast.service.helper.IntentAction
import com.pelvalix.mirroring.cast.tv.chromecast.ui.fragment.StreamFragment
import app.listeners2.ScreenMirrorClickListener
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.pro.MainOfferDialog
import app.service.ServiceActivity
import appservice.ScreenMirrorState
import viewmodel.ScreenMirrorViewModel

/**
 * The superclass gets the same resource id that onCreate inflates.
 */
class ScreenMirrorActivity() : ServiceActivity(2131558462) {

    var viewModel: ScreenMirrorViewModel? = null
    /**
     * Holds the prefs instance, but it is only null-checked; the premium and counter lookups
     * themselves are static calls on PremiumPrefs.
     */
    var castSession: PremiumPrefs? = null
    var binding: ScreenMirrorBinding? = null
    var lastState: ScreenMirrorState? = null

    override fun attachBaseContext(newBase: Context?) {
        // A null newBase reaches super as null, because the language wrapper runs only for a
        // non-null context.
        super.attachBaseContext(newBase?.let { AppUtils.wrapContextWithLanguage(it) })
    }


    /**
     * Only delegates, so the behaviour is the same as the superclass's.
     */
    override fun onBackPressed() {

        super.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent, so the layout is attached only later by setContentView.
        val view = layoutInflater.inflate(2131558462, null, false)
        // Binds the required views; the id of the first missing one is reported below.
        var missingId = 2131362030
        // Of the views checked here, only backImage, premiumImage and button go into the binding;
        // the other lookups only prove that those views exist.
        val backImage = ViewBindings.findChildViewById<View>(view, 2131362030) as ImageView?
        if (backImage != null) {
            missingId = 2131362082
            if ((ViewBindings.findChildViewById<View>(view, 2131362082) as ShimmerFrameLayout?) != null) {
                missingId = 2131362121
                if ((ViewBindings.findChildViewById<View>(view, 2131362121) as RelativeLayout?) != null) {
                    missingId = 2131362287
                    if ((ViewBindings.findChildViewById<View>(view, 2131362287) as EditText?) != null) {
                        missingId = 2131362378
                        if ((ViewBindings.findChildViewById<View>(view, 2131362378) as FragmentContainerView?) != null) {
                            missingId = 2131363155
                            if ((ViewBindings.findChildViewById<View>(view, 2131363155) as TextView?) != null) {
                                missingId = 2131363188
                                if ((ViewBindings.findChildViewById<View>(view, 2131363188) as RelativeLayout?) != null) {
                                    missingId = 2131363388
                                    if ((ViewBindings.findChildViewById<View>(view, 2131363388) as TextView?) != null) {
                                        missingId = 2131363421
                                        val premiumImage = ViewBindings.findChildViewById<View>(view, 2131363421) as ImageView?
                                        if (premiumImage != null) {
                                            missingId = 2131363548
                                            if ((ViewBindings.findChildViewById<View>(view, 2131363548) as TextView?) != null) {
                                                missingId = 2131363593
                                                val button = ViewBindings.findChildViewById<View>(view, 2131363593) as Button?
                                                if (button != null) {
                                                    // The cast throws ClassCastException if the layout's
                                                    // root is not a ConstraintLayout.
                                                    val layout = view as ConstraintLayout
                                                    val binding = ScreenMirrorBinding(layout, backImage, premiumImage, button)

                                                    this.binding = binding

                                                    setContentView(layout)

                                                    // ViewModelProvider returns the same view model
                                                    // across configuration changes, so the connection
                                                    // state outlives recreation.
                                                    this.viewModel = ViewModelProvider(this).get(ScreenMirrorViewModel::class.java)
                                                    this.castSession = PremiumPrefs.getInstance(this)

                                                    // Only a StartStream action starts mirroring from
                                                    // the launching intent; any other action is ignored
                                                    // here.
                                                    val action = IntentAction.fromIntent(intent)
                                                    if (action is IntentAction.StartStream) {
                                                        IntentAction.StartStream.sendToAppService(this)
                                                    }

                                                    this.binding?.imageBack?.setOnClickListener(
                                                        ScreenMirrorClickListener(this, 0)
                                                    )

                                                    this.binding?.buttonPremium?.setOnClickListener(
                                                        ScreenMirrorClickListener(this, 1)
                                                    )

                                                    // Observing with this activity as lifecycle owner
                                                    // delivers states only while the activity is at
                                                    // least started.
                                                    this.viewModel?.connectionButtonState?.observe(
                                                        this,
                                                        PurchaseObserver(this, 19)
                                                    )

                                                    // A fresh StreamFragment replaces whatever the
                                                    // container holds each time onCreate reaches this
                                                    // point.
                                                    this.supportFragmentManager.beginTransaction().replace(2131362378, StreamFragment()).commit()

                                                    // Uses the same rule as the other screens: it opens
                                                    // when the counter equals the hate-dialog count,
                                                    // then the counter is set to 0.
                                                    if (castSession != null && AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
                                                        MainOfferDialog(this).showMainOfferDialog(this, 10, false, false)
                                                        AppUtils.retryCount = 0
                                                    }
                                                    // Returning here skips the exception below, which is
                                                    // reached only when a lookup returned null.
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first missing view into its resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Handles intents delivered to an existing instance the same way onCreate handles the
     * launching one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val action = IntentAction.fromIntent(intent)
        if (action is IntentAction.StartStream) {
            IntentAction.StartStream.sendToAppService(this)
        }
    }

    /**
     * Assigning value calls LiveData.setValue, which must run on the main thread; this is a no-op
     * while viewModel is still null.
     */
    override fun onServiceMessage(message: ScreenMirrorState) {
        super.onServiceMessage(message)

        viewModel?.connectionButtonState?.value = message
    }

    // Runs the superclass back handling, skipping this class's override.
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    companion object {
        const val DEFAULT_FLAG:Int = 0

        /** The start button: asks the streaming service to start mirroring. */
        @JvmStatic
        fun onStartClick(activity: ScreenMirrorActivity) {
            IntentAction.StartStream.sendToAppService(activity)
        }

        @JvmStatic
        fun goBack(activity: ScreenMirrorActivity) {
            activity.superOnBackPressed()
        }
    }

}
