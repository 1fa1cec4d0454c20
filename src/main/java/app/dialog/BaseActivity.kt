/*
 * Forwards the two AppCompatActivity constructors; with the no-argument one, the screen sets its
 * own layout.
 */
package app.dialog

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: an AppCompatActivity that the ad managers, offer dialogs and
 * fragments take as their host.
 */
open class BaseActivity : AppCompatActivity {
    constructor() : super()

    /** For screens that set their layout through the constructor (SetupActivity). */
    constructor(layoutId: Int) : super(layoutId)
}
