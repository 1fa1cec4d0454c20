/*
 * Ties one store to its file and to the flow its readers observe, while every store shares one set
 * of claimed paths and one lock.
 */
package storage

import app.util.SwitchedLambda
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A store kept in one file. [fileProvider] names the file; the first read of [file] claims its
 * absolute path in [activeFiles] (SwitchedLambda kind 0), so two live stores on one path fail,
 * and closing the store (CallbackDispatcher id 1) releases it.
 */
class FileStore(@JvmField val fileProvider: () -> File) {
    /**
     * Resolved once, on first access, so the provider and the path claim run only when something
     * first reads the file.
     */
    val file: File by lazy { SwitchedLambda(this, 0).invoke() as File }

    /** The store's state as readers see it; a ClosedState once the store has closed with an error. */
    val state: MutableStateFlow<Any?> = MutableStateFlow(null)

    companion object {
        @JvmField
        val activeFiles: MutableSet<String> = LinkedHashSet()

        @JvmField
        val activeFilesLock = Any()
    }
}
