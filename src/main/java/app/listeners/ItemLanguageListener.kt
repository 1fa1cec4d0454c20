package app.listeners

/** The screen that receives the language picked in LanguageAdapter (it reads selectedLanguage). */
interface ItemLanguageListener
