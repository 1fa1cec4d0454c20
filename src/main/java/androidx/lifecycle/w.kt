package androidx.lifecycle

import android.app.Activity
import android.os.Bundle

class w : i_2() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Runs on every activity creation and passes only the activity to K5.e_2.x.
        K5.e_2.x(activity)
    }
}
