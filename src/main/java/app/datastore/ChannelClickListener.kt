/*
 * A compile-time constant, so Kotlin and Java callers inline the value.
 */
package app.datastore

/**
 * Defaults of the language setting: the app's language code when none is chosen (the language screen's "en").
 */
object ChannelClickListener {
    const val defaultLanguage = "en"
}
