// Stand-in for the Open Measurement SDK's broadcast receiver that Chartboost registers for HDMI audio plug changes
// (renamed package; OM SDK not served): kind 1 keeps whether an external output is plugged in.
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

class SystemEventReceiver(val kind: Int) : BroadcastReceiver() {
    var externalOutput = false

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == AudioManager.ACTION_HDMI_AUDIO_PLUG) {
            externalOutput = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1
            ad.core.AdUtils.outputState = if (externalOutput) 1 else 0
        }
    }
}
