package com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels

/**
 * One entry of categories.json.
 */
data class Category(
    val id: String,
    val name: String
)
