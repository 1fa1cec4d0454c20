/*
 * A global mutable callback slot: a later assignment replaces the earlier one, and null means
 * nobody is listening.
 */
package app.events

/**
 * The one app-wide slot for "a pro screen or offer closed": the screen that opened it sets
 * listener (an ActivityCallback, or its own lambda); the pro screens call it with whether the user
 * chose to go on and the product id shown.
 */
object AppEventHolder {
    var listener: ((Boolean, String?) -> Unit)? = null
}
