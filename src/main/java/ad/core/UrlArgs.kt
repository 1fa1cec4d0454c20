/*
 * Pairs a URL string with its click preference, with data-class equality and copy.
 */
package ad.core

internal data class UrlArgs(val url: String, val clickPreference: ClickPreference)
