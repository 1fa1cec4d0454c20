/*
 * Handles clicks on the two views AudioListFragment wires up, choosing by mode between finishing
 * the host activity (defaultMode) and opening the system cast settings (any other mode). Both
 * branches first check the active network; with Wi-Fi or cellular transport an interstitial ad is
 * shown and the action is deferred to NetworkCheckCallback with the same mode, and the return
 * stops it also running here. With no such network the action runs at once.
 */
package app.audio.album

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.View
import app.ads.InterstitialAdManager
import app.dialog.BaseActivity
import app.prefs.AppUtils

class CastButtonListener(private val fragment:AudioListFragment, private val mode:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode){
            AudioListFragment.defaultMode->{
                // Online: show an ad first, the callback finishes the activity afterwards
                val cm = fragment.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetwork
                if (activeNetwork != null) {
                    val caps = cm.getNetworkCapabilities(activeNetwork)
                    if (caps != null) {
                        // Only Wi-Fi or cellular transport leads to the ad; any other transport,
                        // missing capabilities or no active network falls through to the direct
                        // action.
                        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            InterstitialAdManager.getInstance().showAd(fragment.requireActivity() as BaseActivity,NetworkCheckCallback(fragment, AudioListFragment.defaultMode))
                            return
                        }
                    }
                }
                fragment.requireActivity().finish()
            }else->{
                val cm = fragment.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetwork
                if (activeNetwork != null) {
                    val caps = cm.getNetworkCapabilities(activeNetwork)
                    if (caps != null) {
                        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            // The callback gets mode 1 so it repeats this branch's event and
                            // settings screen after the ad.
                            InterstitialAdManager.getInstance().showAd(fragment.requireActivity() as BaseActivity, NetworkCheckCallback(fragment, AudioListFragment.defaultMode + 1))
                            return
                        }
                    }
                }
                // The event is logged before the settings screen is opened, on this offline path
                // as in the callback.
                AppUtils.logFirebaseEvent(fragment.requireActivity(),"audio_album_empty_files_cast_btn_click")
                try {
                    val i = Intent(Settings.ACTION_CAST_SETTINGS)
                    fragment.startActivity(i)
                } catch (e: java.lang.Exception) {
                    // Starting the activity throws when no app handles the cast settings action;
                    // the toast reports that instead.
                    AppUtils.showToast(fragment.requireContext(), "Device not supported Screencast Feature")
                }
            }
        }
    }

}
