/*
 * Runs MyLocalServer in the background with options for port 8080 and the external storage
 * directory, and stops it on each new start request and when the service is destroyed.
 */
package com.pelvalix.mirroring.cast.tv.casttotv.server

import android.app.IntentService
import android.content.Intent
import android.os.Environment
import android.util.Log
import com.pelvalix.mirroring.cast.tv.photos.PhotosActivity

class MyWebService : IntentService("blank") {
    private val TAG = "MyWebService"

    override fun onDestroy() {
        MyLocalServer.stopServer()
        Log.d(TAG, "Service destroyed")
        super.onDestroy()
    }

    override fun onHandleIntent(intent: Intent?) {
        try {
            PhotosActivity.DEFAULT_FLAG
            val temp = arrayOf<String?>("-h", null, "-p 8080", "-d", Environment.getExternalStorageDirectory().path)
            MyLocalServer.runServer(temp)
            Log.d(TAG, "Service Started on ${temp[1]}:8080")
        } catch (e: Exception) {
            // Startup failures are only logged.
            Log.e(TAG, "Error: ${e.message}", e)
        }
    }

    override fun onStart(intent: Intent?, startId: Int) {
        // Stops any running server before the new intent is queued, so the next onHandleIntent
        // starts it again.
        MyLocalServer.stopServer()
        super.onStart(intent, startId)
    }
}
