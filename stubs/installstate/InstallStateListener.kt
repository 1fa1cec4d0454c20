// Stand-in for Google Play Core in-app updates (com.google.android.play:app-update; not on Maven Central):
// InstallStateUpdatedListener (renamed), told of each install state.
package installstate

import com.google.android.play.core.install.zza

interface InstallStateListener {
    fun onInstallStateUpdated(state: zza)
}
