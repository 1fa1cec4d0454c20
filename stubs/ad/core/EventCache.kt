// Stand-in for the Chartboost SDK's tracking event cache (renamed into ad.core; Chartboost not served): failed
// tracking events are kept in these preferences, keyed by event name + timestamp, for a later retry.
package ad.core

import android.content.Context
import android.content.SharedPreferences

class EventCache(@JvmField val preferences: SharedPreferences) {
    constructor(context: Context) : this(context.getSharedPreferences("cbPrefsTracking", Context.MODE_PRIVATE))
}

/** Log tag of the event cache. */
object EventCacheTags {
    @JvmField
    val TAG: String = EventCache::class.java.simpleName
}

/** Log tag of the tracking requests. */
object RequestTags {
    @JvmField
    val TAG: String = ApiRequest::class.java.simpleName
}
