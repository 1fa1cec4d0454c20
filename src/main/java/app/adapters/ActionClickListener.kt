/*
 * Handles a click in one of three ways chosen by flagRes, casting the untyped target and payload
 * to the types that branch expects. With flag 0 it moves a LanguageAdapter's selection to the
 * clicked row and hands the chosen LanguageItem to the FirstScreenLanguage listener. With 1 it
 * starts a purchase from a MainOfferDialog, and with any other value it starts one from a
 * ProScreenListener. Both purchase branches check that the billing client is ready and that
 * product details are loaded before calling launchBillingFlow, and show an error otherwise.
 */
package app.adapters

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import app.dialog.BaseActivity
import app.models.LanguageItem
import app.pro.MainOfferDialog
import app.pro.ProScreenListener
import app.pro.ViewEnabler
import app.prefs.AppUtils
import com.pelvalix.mirroring.cast.tv.activities.FirstScreenLanguage

class ActionClickListener : View.OnClickListener {
    /**
     * Typed Any so one class serves all three branches, which means target and payload must match
     * flagRes or the casts in onClick throw ClassCastException.
     */
    val target: Any
    val payload: Any
    val position: Int
    val flagRes: Int

    /**
     * Language-row form: flagRes is fixed at 0, so clicks built this way always take the selection
     * branch.
     */
    constructor(target: LanguageAdapter, position: Int, payload: LanguageItem) {
        this.target = target
        this.payload = payload
        this.position = position
        this.flagRes = 0
    }

    constructor(target: Any, payload: Any, position: Int, flagRes: Int) {
        this.target = target
        this.payload = payload
        this.position = position
        this.flagRes = flagRes
    }

    override fun onClick(view: View) {
        when (flagRes) {
            0 -> {
                val adapter = target as LanguageAdapter
                val languageModel = payload as LanguageItem
                adapter.selectedIndex = position
                adapter.notifyDataSetChanged()
                // The adapter's listener must be a FirstScreenLanguage here, or this cast throws.
                val activity = adapter.listener as FirstScreenLanguage
                activity.selectedLanguage = languageModel
            }
            1 -> {
                val baseActivity = target as BaseActivity
                val mainOfferDialog = payload as MainOfferDialog
                // The button is disabled at once so repeat taps are dropped, and ViewEnabler(view,
                // 1) is posted to run on the main thread 500 ms later.
                view.isEnabled = false
                AppUtils.logFirebaseEvent(baseActivity, "pro_dialog_yearly_continue")
                Handler(Looper.getMainLooper()).postDelayed(ViewEnabler(view, 1), 500L)

                val billingPresenter = mainOfferDialog.presenter
                val dialog = mainOfferDialog.dialog

                // A null presenter or a client that is not ready dismisses the dialog before
                // showing the error.
                if (billingPresenter == null || !billingPresenter.isClientReady()) {
                    dialog?.dismiss()
                    AppUtils.showErrorOnce(baseActivity)
                } else {
                    val yearlyDetails = mainOfferDialog.skuDetails
                    if (yearlyDetails != null) {
                        // Passes the tag purchased_lifetime and the stored position through to the
                        // presenter.
                        mainOfferDialog.presenter?.launchBillingFlow(
                            yearlyDetails,
                            "purchased_lifetime",
                            position
                        )
                    } else {
                        AppUtils.showErrorOnce(baseActivity)
                        dialog?.dismiss()
                    }
                }
            }
            else -> {
                val listener = target as ProScreenListener
                val baseActivity = payload as BaseActivity

                val billingPresenter = listener.presenter
                if (billingPresenter == null || !billingPresenter.isClientReady()) {
                    AppUtils.showErrorOnce(baseActivity)
                } else {
                    val yearlyDetails = listener.skuDetails
                    if (yearlyDetails == null) {
                        Toast.makeText(baseActivity, "Something went wrong", Toast.LENGTH_SHORT).show()
                    } else {
                        AppUtils.logFirebaseEvent(baseActivity, "pro_screen_1_continue_yearlyPlan")
                        // Logging is switched off after this event is logged and just before the
                        // billing flow starts.
                        AppUtils.loggingEnabled = false
                        listener.presenter?.launchBillingFlow(
                            yearlyDetails,
                            "purchased_yearly",
                            position
                        )
                    }
                }
            }
        }
    }
}
