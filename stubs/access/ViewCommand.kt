// Stand-in for the accessibility "dismiss" command DrawerLayout registers on its drawers (AndroidX
// AccessibilityViewCommand, here in the form the app's renamed copy calls): closes the drawer, true when it did.
package access

import android.view.View

interface ViewCommand {
    fun closeDrawer(view: View): Boolean
}
