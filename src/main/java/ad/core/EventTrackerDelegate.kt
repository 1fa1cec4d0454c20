/*
 * Implements EventTracker by forwarding every member to the wrapped tracker through Kotlin
 * delegation.
 */
package ad.core

class EventTrackerDelegate(private val eventTracker: EventTracker) : EventTracker by eventTracker
