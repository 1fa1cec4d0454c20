// Stand-in for a download-state holder of an outside library (renamed): app.sync.ResultDispatcher marks it
// errored when the download fails with an IOException.
package app.download

open class DownloadState {
    var isError: Boolean = false
}
