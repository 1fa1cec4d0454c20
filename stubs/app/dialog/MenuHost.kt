// Stand-in for appcompat's ToolbarActionBar (package-private in appcompat, so not reachable by the app's copy of its
// menu glue): the window callback a toolbar's menu item clicks go to.
package app.dialog

import android.view.Window

class MenuHost(@JvmField val callback: Window.Callback)
