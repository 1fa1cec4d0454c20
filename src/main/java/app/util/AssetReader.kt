package app.util

import android.content.Context

/** The bytes of the named file in the app's assets. */
fun Context.readAsset(name: String): ByteArray = assets.open(name).use { it.readBytes() }
