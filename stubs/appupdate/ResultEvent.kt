// Stand-in for Google Play Core in-app updates (com.google.android.play:app-update; not on Maven Central):
// AppUpdateInfo (renamed): status = update availability (1 none, 2 available, 3 in progress), errorCode = install
// status of an update already under way (11 downloaded).
package appupdate

class ResultEvent(val status: Int, val errorCode: Int)
