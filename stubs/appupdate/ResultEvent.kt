// Stand-in for Google Play Core in-app updates (com.google.android.play:app-update; not on Maven Central):
// AppUpdateInfo (renamed): status = update availability (1 none, 2 available, 3 in progress), errorCode = install
// status of an update already under way (11 downloaded); pendingIntent = the Play update flow's intent, if any.
package appupdate

import android.app.PendingIntent
import update.UpdateOptions

class ResultEvent(val status: Int, val errorCode: Int, val pendingIntent: PendingIntent? = null) {
    /** Set once the update flow was started from this info: one info starts it at most once. */
    var flowStarted = false

    /** The flow's intent for these options: only an immediate update (type 1) without asset-pack deletion has one. */
    fun intentFor(options: UpdateOptions): PendingIntent? =
        if (options.appUpdateType == 1 && !options.allowAssetPackDeletion) pendingIntent else null
}
