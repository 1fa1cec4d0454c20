package app.models

/** One language of the language screen: its display name, its code and its flag drawable. */
data class LanguageItem(val name: String, val code: String, val flagRes: Int)
