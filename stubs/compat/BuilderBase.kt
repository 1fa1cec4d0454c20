// Stand-ins for androidx.core's per-SDK WindowInsetsCompat builder implementations (BuilderImpl20/29/30, package-
// private in androidx.core): each builds insets through the public WindowInsetsCompat.Builder.
package compat

import androidx.core.view.WindowInsetsCompat

open class BuilderBase {
    @JvmField
    val builder = WindowInsetsCompat.Builder()

    fun build(): WindowInsetsCompat = builder.build()
}

open class BuilderApi29 : BuilderBase()

open class BuilderApi30 : BuilderApi29()
