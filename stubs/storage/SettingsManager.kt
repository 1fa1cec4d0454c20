// Stand-in for a Chartboost SDK internal (renamed package storage; Chartboost is not served here): the file
// helper of the SDK's cache folders.
package storage

import java.io.File

object SettingsManager {
    /** The folder [name] under [parent], created when missing. */
    @JvmStatic
    fun subdirectory(parent: File, name: String): File {
        val dir = File(parent, name)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }
}
