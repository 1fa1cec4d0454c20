/*
 * Runs the action deferred by CastButtonListener once its interstitial ad reports a result, with
 * the same mode meaning: defaultMode finishes the host activity, any other mode logs an event and
 * opens the system cast settings. The action runs whether or not the ad succeeded; success only
 * adds a reset of the user action counter to 0, and only while the fragment's castSettings is set.
 */
package app.audio.album

import android.content.Intent
import android.provider.Settings
import app.ads.AdResultListener
import app.prefs.AppUtils
import app.prefs.PremiumPrefs

class NetworkCheckCallback(private val fragment: AudioListFragment, private val mode:Int) : AdResultListener {
    override fun onResult(success: Boolean) {
        when(mode){
            AudioListFragment.defaultMode->{
                if (success){
                    when(fragment.castSettings){
                        null->{}
                        else->{
                            // The reset is a static call on PremiumPrefs; castSettings serves only
                            // as a null check.
                            PremiumPrefs.setUserActionCounter(0)
                        }
                    }
                }
                fragment.requireActivity().finish()
            }else->{
                if (success){
                    when(fragment.castSettings){
                        null->{}
                        else->{
                            PremiumPrefs.setUserActionCounter(0)
                        }
                    }
                }
                AppUtils.logFirebaseEvent(fragment.requireActivity(), "audio_album_empty_files_cast_btn_click")
                try {
                    val i = Intent(Settings.ACTION_CAST_SETTINGS)
                    fragment.startActivity(i)
                } catch (e: java.lang.Exception) {
                    // Reached when no app handles the cast settings action.
                    AppUtils.showToast(fragment.requireContext(), "Device not supported Screencast Feature")
                }
            }
        }
    }
}
