/*
 * Function object that returns the device's Android API level, Build.VERSION.SDK_INT, on each
 * call.
 */
package ad.core

import android.os.Build

internal object SdkVersionSupplier : () -> Int {
    override operator fun invoke() = Build.VERSION.SDK_INT
}
