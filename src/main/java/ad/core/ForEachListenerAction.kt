/*
 * A function object that reports one download to a DownloadListener. Kind 0 calls onSuccess with
 * the download's url and file name; any other kind calls onError with the same values, size 0 and
 * a null error.
 */
package ad.core

class ForEachListenerAction(val download: DownloadWrapper, val kind: Int) : (DownloadListener) -> Unit {
    override fun invoke(listener: DownloadListener) {
        when (kind) {
            0 -> {
                val url = download.url()
                val fileName = download.fileName()
                listener.onSuccess(url, fileName)
            }
            else -> {
                val url = download.url()
                val fileName = download.fileName()
                val expectedSize = 0L
                val error = null
                listener.onError(url, fileName, expectedSize, error)
            }
        }
    }
}
