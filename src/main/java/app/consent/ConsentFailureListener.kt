/*
 * Routes each consent failure to the body that its kind selects.
 */
package app.consent

import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/** Consent-update failures; kind selects the body. Kind 7 (the launcher splash) logs the error. */
class ConsentFailureListener(private val kind: Int) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(error: FormError) {
        when (kind) {
            // Other kinds ignore the failure. Error code 2 with message "timeout" is logged as "2:
            // timeout".
            7 -> Log.w("Consent", String.format("%s: %s", error.errorCode, error.message))
        }
    }
}
