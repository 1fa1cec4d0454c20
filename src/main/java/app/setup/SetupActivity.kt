package app.setup

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the screens that set their layout through the constructor. onCreateBlock runs once the
 * screen has reached CREATED (ServiceActivity launches it from onCreate).
 */
abstract class SetupActivity(layoutId: Int) : AppCompatActivity(layoutId) {

    open suspend fun onCreateBlock(activity: SetupActivity) {
    }
}
