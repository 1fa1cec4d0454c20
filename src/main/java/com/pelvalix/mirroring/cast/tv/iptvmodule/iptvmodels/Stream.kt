/*
 * Holds one stream entry; the last three fields may be null.
 */
package com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels

data class Stream(
    val channel: String,
    val url: String,
    val timeshift: String?,
    val http_referrer: String?,
    val user_agent: String?
)
