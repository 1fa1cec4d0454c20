/*
 * Single-method callback that the list calls with the tapped app's package name.
 */
package app.gamelist.ui

/**
 * The screen behind an app list (VideoAdapter kind 2): opens the chosen app's launcher activity.
 */
interface GameListener {
    fun launchApp(packageName: String)
}
