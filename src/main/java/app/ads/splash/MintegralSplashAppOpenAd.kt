/*
 * Shows a splash ad for the app-open flow. When an ad wrapper is loaded, it adds an empty
 * RelativeLayout over the activity's content view and hands that container to the wrapper's splash
 * handler to render into.
 */
package app.ads.splash

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.ads.base.BaseAppOpenAd
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration

/** App open adapter for Mintegral. */
class MintegralSplashAppOpenAd(
  configuration: MediationAppOpenAdConfiguration,
  callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
) : BaseAppOpenAd(configuration, callback) {

  override fun showAd(context: Context) {
    if (adWrapper != null) {
      val mediaView = RelativeLayout(activity)

      val contentView: ViewGroup =
        activity.window.decorView.findViewById(android.R.id.content)
      contentView.addView(mediaView)

      // With no splash handler on the wrapper nothing is shown, and the empty container stays
      // attached.
      adWrapper!!.splashHandler?.show(mediaView)
    }
  }
}
