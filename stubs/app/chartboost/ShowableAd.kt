// Stand-in for the Chartboost SDK's ad interface (com.chartboost.sdk.ads.Ad, renamed into app.chartboost), not served
// here: an ad at a named location that can be shown.
package app.chartboost

interface ShowableAd {
    val location: String

    fun show()
}
