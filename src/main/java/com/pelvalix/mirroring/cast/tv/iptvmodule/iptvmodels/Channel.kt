package com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels

/**
 * One entry of channels.json; country is the upper-case ISO code, categories hold Category ids.
 */
data class Channel(
    val id: String,
    val name: String,
    val country: String,
    val categories: List<String>?,
    val is_nsfw: Boolean,
    val website: String?,
    val logo: String?
)
