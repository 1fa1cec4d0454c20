/*
 * Sets no content of its own: onCreate calls AppUtils.openTermsOfUse, then finish(), so the
 * activity closes right after handing off.
 */
package app.pro

import android.os.Bundle
import app.dialog.BaseActivity
import app.prefs.AppUtils

/** Opened from a pro dialog's terms link: shows the terms of use in the browser and closes. */
class TermsOfService : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.openTermsOfUse(this)
        finish()
    }
}
