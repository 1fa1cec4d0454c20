/*
 * Forwards every EventTracker call to the wrapped tracker and, as a request callback, turns a
 * failed request into an install-request error event while ignoring successes.
 */
package ad.core

import errors.RequestError
import org.json.JSONObject

/**
 * Event tracker that delegates tracking and reports failed install requests
 */
class DelegatingEventTracker(
    val networkService: NetworkService,
    val requestBodyBuilder: RequestBodyBuilder,
    val eventTracker: EventTracker
) : RequestCallback, EventTracker by eventTracker {
    override fun onFailure(
        request: ApiRequest,
        error: RequestError
    ) {
        // Falls back to a fixed message when the error carries no description.
        val errorMessage = error.description ?: "Install failure"
        TrackingErrorEvent(
            TrackingEventType.INSTALL_REQUEST_ERROR,
            errorMessage
        ).track()
    }
    override fun onSuccess(
        request: ApiRequest,
        response: JSONObject
    ) {}
}
