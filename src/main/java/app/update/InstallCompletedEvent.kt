package app.update

import appupdate.AppUpdateManager

/** Sent once the install status reaches 11. */
class InstallCompletedEvent(
        val appUpdateManager: AppUpdateManager
) : UpdateEvent()
