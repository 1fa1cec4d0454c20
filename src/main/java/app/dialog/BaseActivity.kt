package app.dialog

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: an AppCompatActivity that the ad managers, offer dialogs and
 * fragments take as their host.
 */
open class BaseActivity : AppCompatActivity()
