// Stand-in for Google Play Core in-app updates (com.google.android.play:app-update; not on Maven Central):
// InstallException (renamed): an update request that failed with a Play Core error code (-2 = no update
// available); kind is the merged class's kind number.
package installstate

class UpdateResult(val errorCode: Int, val kind: Int) : Exception("Install Error()")
