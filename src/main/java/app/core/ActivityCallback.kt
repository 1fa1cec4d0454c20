/*
 * Handles one dialog button, with the body chosen by kind.
 */
package app.core

import android.content.DialogInterface
import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity

/**
 * Button listener of the batch-test dialog of a configuration screen (DelegatingHolder's menu): kind 0 cancels the
 * running batch request and closes the dialog.
 */
class ActivityCallback(private val activity: ConfigurationItemDetailActivity, private val kind: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Every button (any which) does the same, and any other kind leaves the dialog open.
        if (kind == 0) {
            // When k is null, only the dialog is dismissed.
            activity.k?.cancel()
            dialog.dismiss()
        }
    }
}
