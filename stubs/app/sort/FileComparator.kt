// Stand-in for a Chartboost SDK internal (renamed package in the app's build; Chartboost is not served here).
// Orders cached files for eviction (kind 2: oldest first, by last-modified time).
package app.sort

import java.io.File

class FileComparator(val owner: Any?, val kind: Int) : Comparator<File> {
    override fun compare(a: File, b: File): Int = a.lastModified().compareTo(b.lastModified())
}
