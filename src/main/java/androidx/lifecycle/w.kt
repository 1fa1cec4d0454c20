package androidx.lifecycle

import android.app.Activity
import android.os.Bundle

private class w : EmptyActivityLifecycleCallbacks() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Runs on every activity creation and passes only the activity to ReportFragment.injectIfNeededIn.
        ReportFragment.injectIfNeededIn(activity)
    }
}
