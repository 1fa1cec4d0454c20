// Stand-in for an InMobi SDK internal (renamed; InMobi not served): the native video player whose MediaPlayer
// completion ad.core.CompletionListener (kind 1) forwards; it records that playback completed.
package com.inmobi.media

import android.media.MediaPlayer

class j9_2 {
    var completed = false

    companion object {
        @JvmStatic
        fun a(player: j9_2, mp: MediaPlayer) {
            player.completed = true
        }
    }
}
