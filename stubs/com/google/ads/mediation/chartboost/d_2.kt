// Stand-in for the Chartboost AdMob mediation adapter's start callback (renamed d_2; not served): it is told when
// the Chartboost SDK finished starting, with the start error or null.
package com.google.ads.mediation.chartboost

import android.util.Log
import app.mediation.test.MediationTestTask

open class d_2 {
    var started: Boolean? = null

    open fun a(error: MediationTestTask?) {
        started = error == null
        Log.d("ChartboostAdapter", "Chartboost start " + if (error == null) "succeeded" else "failed")
    }
}
