package app.compat

import android.os.Build
import android.os.ext.SdkExtensions as ExtensionVersionReader
import java.util.Locale

/**
 * Helper class for indicating if the device is running on certain Android
 * builds.
 */
object BuildVersionCheck {
    const val BASE_LEVEL = 0

    /**
     * Runs once, on first access to BuildVersionCheck; the extension version lookups happen only
     * on API 30 or later.
     */
    init {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 30) {
            ExtensionVersionReader.getExtensionVersion(30)
        }
        if (sdkInt >= 30) {
            ExtensionVersionReader.getExtensionVersion(31)
        }
        if (sdkInt >= 30) {
            ExtensionVersionReader.getExtensionVersion(33)
        }
        if (sdkInt >= 30) {
            ExtensionVersionReader.getExtensionVersion(1000000)
        }
    }

    /**
     * Checks whether the current Android platform build is codenamed at least
     * as recently as the provided codename.
     *
     * @param codename The codename to check against.
     * @return `true` if the current build is codenamed the same as or
     * more recently than the specified codename.
     */
    @JvmStatic
    fun isCodenameAtLeast(codename: String, buildCodename: String): Boolean {
        // A release build never counts as at least any codename, so released platforms are decided
        // by SDK_INT alone.
        if ("REL" == buildCodename) {
            // "REL" marks a release build.
            return false
        }

        // Otherwise lexically compare them. Return true if the build codename
        // is equal to or greater than (lexically) the provided candidate.
        return buildCodename.uppercase(Locale.ROOT) >= codename.uppercase(Locale.ROOT)
    }

    /**
     * Checks if the device is running on Android 12 (S) or later, or on an
     * S development build of API 30.
     */
    @JvmStatic
    fun isAtLeastAndroid12(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          // Any build at API 31 or above counts, whatever its codename.
          true
        } else {
          // Covers API 30 preview builds whose codename sorts at or after "S", ignoring case. For
          // example, "S" or "Tiramisu" gives true, while "R" or "REL" gives false.
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isCodenameAtLeast("S", Build.VERSION.CODENAME)
        }
}
