// Stand-in for a logger interface of the app's bundled SDK code (renamed into logging): receives a log entry
// (level/result code, url, description).
package logging

interface LogSink {
    fun log(inRetval: Int, url: String, description: String)
}
