/*
 * Adapts one wrapped function to callbacks chosen by mode: 0 and 1 require a dialog argument and
 * pass true or false, 2 returns the function's result for a tutorial page as a string, and any
 * other mode maps a throwable to another throwable.
 */
package app.prefs

import android.content.DialogInterface
import com.afollestad.materialdialogs.MaterialDialog as MessageDialog
import app.callbacks2.TutorialPage

class WrappedFunction(val mode: Int, val function: Function1<Any, Any>?) : Function1<Any, Any?> {
    override fun invoke(t: Any): Any? {
        when (this.mode) {
            0 -> {
                t as MessageDialog
                this.function?.invoke(true)
                return Unit
            }

            1 -> {
                t as DialogInterface
                this.function?.invoke(false)
                return Unit
            }

            2 -> {
                t as TutorialPage
                return this.function!!.invoke(t).toString()
            }

            else -> {
                t as Throwable
                val function = this.function
                // Keep the produced exception only if it carries the original message
                return runCatching {
                    val t2 = function!!.invoke(t) as Throwable
                    // Example: with t = IOException("x"), a result with message "x" or
                    // "java.io.IOException: x" is kept and one with "y" gives null; a null
                    // function or a non-Throwable result also gives null through runCatching.
                    if (t.message != t2.message && t2.message != t.toString()) null else t2
                }.getOrNull()
            }
        }
    }
}
