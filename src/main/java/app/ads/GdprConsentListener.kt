/*
 * Handles consent-form dismissal: a form error, if any, is logged with its code and message, then
 * the holder's callback runs only when ads may be requested.
 */
package app.ads

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class GdprConsentListener(val consentInformation: ConsentInformation, private val holder: CallbackHolder) :
    ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        error?.run {
            Log.w("Gdpr", String.format("%s: %s", errorCode, message))
        }
        if (consentInformation.canRequestAds()) {
            holder.callback?.invoke()
        }
    }
}
