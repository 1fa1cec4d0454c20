/*
 * Click listener for the legal links of a pro screen; each click opens a page through AppUtils,
 * chosen by the type stored at construction.
 */
package app.pro

import android.view.View
import app.dialog.BaseActivity
import app.prefs.AppUtils

class ActivityClickListener(
    private val activity: BaseActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Types 0, 2, 4 and 6 open the privacy policy. Types 1, 3 and 5, and every other value
        // including negatives, open the terms of use.
        when (type) {
            0 -> AppUtils.openPrivacyPolicy(activity)
            1 -> AppUtils.openTermsOfUse(activity)
            2 -> AppUtils.openPrivacyPolicy(activity)
            3 -> AppUtils.openTermsOfUse(activity)
            4 -> AppUtils.openPrivacyPolicy(activity)
            5 -> AppUtils.openTermsOfUse(activity)
            6 -> AppUtils.openPrivacyPolicy(activity)
            else -> AppUtils.openTermsOfUse(activity)
        }
    }


}
