/*
 * Reads and writes the IPTV base URL in a private preferences file; with nothing stored,
 * getBaseUrl falls back to the default.
 */
package com.pelvalix.mirroring.cast.tv.iptvmodule.retrofitmodule

import android.content.Context

/**
 * Where the IPTV lists are fetched from: a setting kept in shared preferences, defaulting to the
 * public iptv-org API. Retrofit needs the URL to end in a slash.
 */
object ApiSettings {
    const val DEFAULT_BASE_URL = "https://iptv-org.github.io/api/"
    private const val PREFS = "iptv_settings"
    private const val KEY_BASE_URL = "api_base_url"

    fun getBaseUrl(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_BASE_URL, null) ?: DEFAULT_BASE_URL

    fun setBaseUrl(context: Context, url: String) {
        // A value without a trailing slash gets one, so any URL read back ends in "/". apply saves
        // it asynchronously.
        val value = if (url.endsWith("/")) url else "$url/"
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_BASE_URL, value).apply()
    }
}
