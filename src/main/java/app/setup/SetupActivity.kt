/*
 * Passes the layout id on to BaseActivity; onCreateBlock is a suspending hook that does nothing
 * unless a subclass overrides it.
 */
package app.setup

import app.dialog.BaseActivity

/**
 * Base of the screens that set their layout through the constructor. onCreateBlock runs once the
 * screen has reached CREATED (ServiceActivity launches it from onCreate).
 */
abstract class SetupActivity(layoutId: Int) : BaseActivity(layoutId) {

    open suspend fun onCreateBlock(activity: SetupActivity) {
    }
}
