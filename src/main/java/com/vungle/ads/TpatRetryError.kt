/*
 * Error whose fixed message embeds the URL that failed every allowed ping retry.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.ErrorCode

class TpatRetryError(url: String) : VungleError(
    137,
    ErrorCode.TPAT_RETRY_FAILED,
    "Pinging Tpat did not succeed during all allowed reries. Failed url is $url",
)
