/*
 * Pairs one Channel with one Stream in a single value.
 */
package com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels

data class MatchedChannel(
    val channel: Channel,
    val stream: Stream
)
