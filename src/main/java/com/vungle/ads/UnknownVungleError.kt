/*
 * Catch-all error carrying the UNKNOWN_ERROR code and a caller-supplied message.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.ErrorCode

class UnknownVungleError(errorMessage: String) : VungleError(
    10048,
    ErrorCode.UNKNOWN_ERROR,
    errorMessage,
)
