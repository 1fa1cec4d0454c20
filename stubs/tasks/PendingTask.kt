// Stand-in for a pending task of an HTTP call (renamed internal): finish marks it done.
package tasks

class PendingTask {
    var finished = false

    fun finish() {
        finished = true
    }
}
