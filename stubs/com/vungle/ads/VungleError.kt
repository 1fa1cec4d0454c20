// Stand-in for the Vungle (Liftoff) Ads SDK's com.vungle.ads.VungleError: an SDK error with its numeric code, its
// reason and a message.
package com.vungle.ads

import com.vungle.ads.internal.protos.ErrorCode

open class VungleError(
    val code: Int,
    val loggableReason: ErrorCode,
    val errorMessage: String?,
) : Exception(errorMessage) {
    override fun toString(): String = "VungleError(code=$code, reason=$loggableReason, message=$errorMessage)"
}
