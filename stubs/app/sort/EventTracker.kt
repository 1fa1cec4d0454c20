// Stand-in for the Open Measurement SDK's output device status enum helper (renamed into app.sort; OM SDK not
// served): the index of an output state (0 none detected, 1 external output, 2 unknown) among the statuses.
package app.sort

object EventTracker {
    @JvmStatic
    fun indexOf(status: Int): Int = if (status in 0..2) status else 2
}
