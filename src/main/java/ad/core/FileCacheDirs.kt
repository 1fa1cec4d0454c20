/*
 * Builds a cache directory tree under the app's cache dir and exposes the precache folder plus an
 * exoplayer-cache path inside it. All work happens in init, which creates the root and its named
 * subdirectories through SettingsManager.subdirectory; only the precache result is kept.
 */
package ad.core

import android.content.Context
import storage.SettingsManager
import java.io.File

class FileCacheDirs (context: Context) {
    val precacheDir: File
    val exoPlayerCacheDir: File
    init {
        // The cache layout is resolved once for the precache directory and once for the precache queue directory
        val cacheRoot = File(context.cacheDir, ".chartboost")
        // mkdirs also creates missing parents; its boolean result is ignored, so a failed create
        // is not reported here.
        if (!cacheRoot.exists()) {
            cacheRoot.mkdirs()
        }
        SettingsManager.subdirectory(cacheRoot, "css")
        SettingsManager.subdirectory(cacheRoot, "html")
        SettingsManager.subdirectory(cacheRoot, "images")
        SettingsManager.subdirectory(cacheRoot, "js")
        SettingsManager.subdirectory(cacheRoot, "templates")
        SettingsManager.subdirectory(cacheRoot, "videos")
        val precache = SettingsManager.subdirectory(cacheRoot, "precache")
        SettingsManager.subdirectory(cacheRoot, "precache_queue")

        // queueRoot names the same path as cacheRoot, so after the first block this exists check
        // normally passes.
        val queueRoot = File(context.cacheDir, ".chartboost")
        if (!queueRoot.exists()) {
            queueRoot.mkdirs()
        }
        SettingsManager.subdirectory(queueRoot, "css")
        SettingsManager.subdirectory(queueRoot, "html")
        SettingsManager.subdirectory(queueRoot, "images")
        SettingsManager.subdirectory(queueRoot, "js")
        SettingsManager.subdirectory(queueRoot, "templates")
        SettingsManager.subdirectory(queueRoot, "videos")
        SettingsManager.subdirectory(queueRoot, "precache")
        SettingsManager.subdirectory(queueRoot, "precache_queue")

        precacheDir = precache
        // Only a File object is built here; nothing in this class creates the exoplayer-cache
        // directory on disk.
        exoPlayerCacheDir = File(precache, "exoplayer-cache")
    }
}
