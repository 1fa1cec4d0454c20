package com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels

/**
 * The four lists of the IPTV API, fetched together by DataRepository.getAllData.
 */
data class AllData(
    val channels: List<Channel>,
    val streams: List<Stream>,
    val categories: List<Category>,
    val countries: List<Country>
)
