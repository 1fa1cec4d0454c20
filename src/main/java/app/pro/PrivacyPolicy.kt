/*
 * Sets no content of its own: onCreate calls AppUtils.openPrivacyPolicy, then finish(), so the
 * activity closes right after handing off.
 */
package app.pro

import android.os.Bundle
import app.dialog.BaseActivity
import app.prefs.AppUtils

/** Opened from a pro dialog's privacy link: shows the privacy policy in the browser and closes. */
class PrivacyPolicy : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.openPrivacyPolicy(this)
        finish()
    }
}
