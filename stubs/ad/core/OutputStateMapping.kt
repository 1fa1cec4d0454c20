// Stand-in for the R8 switch map over the Open Measurement SDK's output device status (renamed into ad.core; OM SDK
// not served): index of the status (see app.sort.EventTracker) -> case; case 1 = no output device detected.
package ad.core

object OutputStateMapping {
    /** Status 0 (no external output) -> 1, status 1 (external output) -> 2, status 2 (unknown) -> 3. */
    @JvmField
    val mapping = intArrayOf(1, 2, 3)
}
