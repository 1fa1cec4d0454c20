/*
 * Base for consent records: a type tag plus an untyped rawValue that each subclass casts in value.
 * Every EventTracker call is forwarded to the tracker obtained from JsonUtils when the instance is
 * built. reportError sends a CREATION_ERROR event through that forwarding, then throws and catches
 * its own exception, so the caller only sees a printed stack trace.
 */
package app.consent

import ad.core.AdEvent
import ad.core.CacheConfig
import ad.core.ErrorEvent
import ad.core.ErrorType
import ad.core.EventTracker
import ad.core.JsonUtils
import ad.core.TrackEvent

abstract class ConsentBase : EventTracker {
    val eventTracker: EventTracker = JsonUtils.getChartboostComponent()
    abstract val value: Any
    var type = ""

    // stored consent value; subclasses expose it typed through value
    var rawValue: Any = ""
    /**
     * with(eventTracker) makes the call resolve to the delegate's member extension; without it the
     * call would recurse into this override.
     */
    override fun TrackEvent.trackEvent(): TrackEvent = with(eventTracker) { this@trackEvent.trackEvent() }
    override fun AdEvent.trackAdEvent(): AdEvent = with(eventTracker) { this@trackAdEvent.trackAdEvent() }
    override fun CacheConfig.trackConfig(): CacheConfig = with(eventTracker) { this@trackConfig.trackConfig() }
    override fun TrackEvent.trackError(): TrackEvent = with(eventTracker) { this@trackError.trackError() }
    override fun TrackEvent.trackClick(): TrackEvent = with(eventTracker) { this@trackClick.trackClick() }
    override fun trackLocation(type: String, location: String) =
        eventTracker.trackLocation(type, location)

    override fun sendEvent(event: TrackEvent) = eventTracker.sendEvent(event)

    fun reportError(message: String?) = try {
        ErrorEvent(
            ErrorType.CREATION_ERROR,
            message ?: "no message",
            "",
            ""
        ).trackEvent()
        throw Exception(message)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
