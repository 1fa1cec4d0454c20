// Stand-in for a Chartboost SDK internal (renamed package in the app's build; Chartboost is not served here).
// R8 placed the SDK's file helpers into this package (no Glide class): d(dir) lists the files under a folder.
package com.bumptech.glide

import java.io.File

object c_2 {
    @JvmStatic
    fun d(dir: File): List<File> = dir.walkTopDown().filter { it.isFile }.toList()

    // WhisperLink's static helpers, also placed here by R8 (Amazon WhisperLink is not served): the local device's
    // name, device ids, known remote devices, callback and system service ids.
    @JvmField
    val knownDevices: MutableMap<String, Any> = HashMap()

    @JvmStatic
    fun A(): String = "android-" + android.os.Build.MODEL

    @JvmStatic
    fun C(device: Any?): String = device?.toString() ?: "null"

    @JvmStatic
    fun G(): Any = A()

    // The local device record, which the WhisperLink platform manager publishes once it has built it.
    @JvmField
    var localDevice: app.model.Device? = null

    @JvmStatic
    fun F(): app.model.Device? = localDevice

    @JvmStatic
    fun y(uuid: String?): Any? = knownDevices[uuid]

    // A callback service's id starts with "cb."; a system service's id with "sys.".
    @JvmStatic
    fun P(description: app.model.TitleHolder): Boolean = description.title?.startsWith("cb.") == true

    @JvmStatic
    fun Q(sid: String?): Boolean = sid?.startsWith("sys.") == true

    // The Mediation Test Suite's event logger, also placed here by R8 (not served): U(event, context) logs one event.
    @JvmStatic
    fun U(event: logging.EventListener, context: android.content.Context) {
        android.util.Log.d("gma_test", event.getEventType() + " " + event.getParameters())
    }
}
