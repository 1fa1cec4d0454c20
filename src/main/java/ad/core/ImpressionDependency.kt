/*
 * Bundles every collaborator an impression needs (url and intent resolvers, tracking requests,
 * callbacks, view, ad unit and traits) into one value. Data-class equality and copy cover all
 * seventeen fields.
 */
package ad.core

data class ImpressionDependency(
    val urlResolver: UrlResolver,
    val intentResolver: IntentResolver,
    val clickRequest: TrackingRequest,
    val clickTracking: ClickTracking,
    val completeRequest: TrackingRequest,
    val mediaType: MediaType,
    val openMeasurementImpressionCallback: OpenMeasurementImpressionCallback,
    val appRequest: AppRequest,
    val downloader: Downloader,
    val viewProtocol: ViewProtocol,
    val adUnit: AdUnit,
    val adTypeTraits: AdTypeTraits,
    val location: String,
    val impressionCallback: ImpressionCallback,
    val impressionClickCallback: ImpressionClickCallback,
    val adUnitRendererImpressionCallback: AdUnitRendererImpressionCallback,
    val eventTracker: EventTracker
)
