/*
 * MRAID JavaScript download error whose message defaults to null when omitted.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.ErrorCode

internal class MraidDownloadJsError(message: String? = null) :
    VungleError(130, ErrorCode.MRAID_DOWNLOAD_JS_ERROR, message)
