/*
 * Supplies the running device's Android API level as a plain function.
 */
package ad.core

import android.os.Build

internal object SdkIntProvider : () -> Int {
    override fun invoke(): Int = Build.VERSION.SDK_INT
}
