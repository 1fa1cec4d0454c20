/*
 * Registers a one-shot permission launcher directly on the activity's result registry and launches
 * it at once.
 */
package app.permissions

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/** Runtime-permission requests of the home screens (MirroringScreen, CastingScreen). */
object BodyTransfer {
    /**
     * Asks for WRITE_EXTERNAL_STORAGE (the grant the audio lists need below API 33) and hands
     * whether it was granted to callback. The request is registered for this one answer only.
     */
    @JvmStatic
    fun requestStoragePermission(activity: ComponentActivity, callback: (Boolean) -> Any?) {
        var launcher: ActivityResultLauncher<String>? = null
        // Registering through the registry, rather than with registerForActivityResult, allows a
        // call after onCreate. Such a launcher is not tied to the lifecycle, so the callback
        // unregisters it by hand before answering.
        launcher = activity.activityResultRegistry.register(
            "storage_permission", ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            callback(granted)
        }
        // The answer arrives later through the callback, never as a return value.
        launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
