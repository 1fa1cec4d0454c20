/*
 * Waits one schedule interval past the downloader's last run, clears its pending job, then starts
 * the download.
 */
package ad.core

import android.util.Log
import kotlinx.coroutines.delay

class DelayedDownloadStart(private val downloader: Downloader) {
    suspend fun run() {
        val start = downloader.schedule.lastRunTime + downloader.schedule.intervalMs()
        // A start time already past gives a non-positive delay, which returns at once.
        delay(start - System.currentTimeMillis())
        downloader.pendingJob = null
        try {
            downloader.startDownload()
        }
        catch (e: IllegalStateException) {
            Log.e(DownloadLogger.TAG, "Cannot start download", e)
        }
    }
}
