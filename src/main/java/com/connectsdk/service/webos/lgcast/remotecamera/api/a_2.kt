/*
 * Consent-update success listener. Kind 9 loads the consent form through UserMessagingPlatform and
 * shows it only when one is required, passing the dismissal to a GdprConsentListener built from
 * the same consent information and holder. It is only called after a consent information update
 * has been requested and succeeded; other kinds do nothing.
 */
package com.connectsdk.service.webos.lgcast.remotecamera.api

import android.app.Activity
import app.ads.CallbackHolder
import app.ads.GdprConsentListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * The app's consent callbacks, merged under one class; kind selects the body. Kind 9: the consent
 * information is up to date, so the consent form is shown if it is required, and its dismissal
 * (GdprConsentListener) moves the start on through the holder's callback.
 */
class a_2(
    private val kind: Int,
    private val activity: Activity,
    private val consentInformation: ConsentInformation,
    private val holder: CallbackHolder,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        when (kind) {
            9 -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                GdprConsentListener(consentInformation, holder)
            )
        }
    }
}
