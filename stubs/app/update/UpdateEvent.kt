// Stand-in for Google Play Core in-app updates (com.google.android.play:app-update; not on Maven Central):
// AppUpdateResult of the ktx update flow (renamed): one event of the flow.
package app.update

abstract class UpdateEvent
