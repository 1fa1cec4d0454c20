// Stand-in for Google Play Core in-app updates (com.google.android.play:app-update; not on Maven Central):
// AppUpdateResult.NotAvailable (renamed): no update is available.
package app.update

object UpdateNoOp : UpdateEvent()
