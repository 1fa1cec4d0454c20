// Stand-in for an InMobi SDK internal (renamed; InMobi not served): the host of a MediaPlayer whose errors
// ad.core.MediaErrorListener (kind 1) forwards; it keeps the last error and reports it handled.
package com.inmobi.media

import android.media.MediaPlayer

class MediaPlayerHost {
    var lastError: Pair<Int, Int>? = null

    companion object {
        @JvmStatic
        fun onPlayerError(host: MediaPlayerHost, player: MediaPlayer, what: Int, extra: Int): Boolean {
            host.lastError = what to extra
            return true
        }
    }
}
