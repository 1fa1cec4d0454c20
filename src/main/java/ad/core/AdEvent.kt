/*
 * Defines a tracking event that starts at low priority and is raised in its init block to high
 * priority with immediate sending when its name is one of four finish outcomes.
 */
package ad.core

import mediation.Mediation

class AdEvent(
    name: EventName,
    message: String,
    adType: String = "",
    location: String = "",
    mediation: Mediation? = null,
    trackAd: TrackAd = TrackAd()): TrackEvent(
    name,
    message,
    adType,
    location,
    mediation,
    1,
    trackAd,
    EventPriority.LOW,
    1920,
) {

    /**
     * The check reads eventName after TrackEvent has set it, so only the two DownloadResult and
     * two FinishStatus finish values change priority.
     */
    init {
        val finalState = DownloadResult.FINISH_SUCCESS
        val current = this.eventName
        if (current == finalState
            || current == DownloadResult.FINISH_FAILURE
            || current == FinishStatus.FINISH_SUCCESS
            || current == FinishStatus.FINISH_FAILURE) {
            this.priority = EventPriority.HIGH
            this.sendImmediately = true
        }
    }
}
