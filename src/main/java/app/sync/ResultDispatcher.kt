/*
 * For func 0 it requires a List result and returns t as a ListItem; otherwise it requires an
 * IOException and sets isError on t as a DownloadState.
 */
package app.sync

import app.download.DownloadState
import app.model.ListItem
import java.io.IOException

class ResultDispatcher(val t: Any?, private val func: Int) : Function1<Any?, Any> {

    override fun invoke(result: Any?): Any {
        when (func) {
            0 -> {
                result as List<*>
                return t as ListItem
            }
            else -> {
                result as IOException
                (t as DownloadState).isError = true
                return Unit
            }
        }
    }
}
