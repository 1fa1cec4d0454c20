// Stand-in for Google Play Core in-app updates (com.google.android.play:app-update; not on Maven Central):
// AppUpdateManager (renamed): the app's handle on the update service.
package appupdate

interface AppUpdateManager
