// Stand-in for the Chartboost SDK's mediation info (com.chartboost.sdk.Mediation, renamed V2.AdConfig), not served
// here: which mediation layer and versions load the ad.
package V2

class AdConfig(
    val mediationType: String,
    val libraryVersion: String,
    val adapterVersion: String
)
