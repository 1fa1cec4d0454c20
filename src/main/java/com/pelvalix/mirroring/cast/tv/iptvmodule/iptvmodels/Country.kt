/*
 * Holds one country entry: its name, code, languages and flag.
 */
package com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels

data class Country(
    val name: String,
    val code: String,
    val languages: List<String>,
    val flag: String
)
