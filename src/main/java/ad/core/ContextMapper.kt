/*
 * Function object that creates a new FileCacheDirs from the given Context on each call.
 */
package ad.core

import android.content.Context

internal object ContextMapper : (Context) -> FileCacheDirs {
    override operator fun invoke(context: Context) = FileCacheDirs(context)
}
