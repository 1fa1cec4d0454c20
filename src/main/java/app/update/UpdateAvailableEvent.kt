package app.update

import appupdate.AppUpdateManager
import appupdate.ResultEvent

/** An update is available. */
class UpdateAvailableEvent(
        val appUpdateManager: AppUpdateManager,
        val updateInfo: ResultEvent,
) : UpdateEvent()
