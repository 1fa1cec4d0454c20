// Stand-in for the Chartboost SDK's per-format dependency lookup (renamed into ad.core; Chartboost is not served):
// app.util.SwitchedLambda kinds 3 to 5 resolve the ad-unit manager of one format (banner, interstitial, rewarded)
// for an ad's mediation config. No Chartboost backend: the managers are the Z2 stand-ins, on the main looper.
package ad.core

import android.os.Handler
import android.os.Looper

class DependencyLookup(private val source: EventSource, private val mapper: EventMapper, private val config: Any?) {
    /** Builds a new manager on every call. */
    fun resolve(): Any = mapper.map(source.adType(), config)
}

/** Which ad format a lookup is for. */
interface EventSource {
    fun adType(): AdType
}

/** Builds the manager for a format. */
interface EventMapper {
    fun map(type: AdType, config: Any?): Any
}

object SessionEventSource : EventSource {
    override fun adType(): AdType = SessionEventKey
}

object ErrorEventSource : EventSource {
    override fun adType(): AdType = AdErrorCode
}

object TypeEventSource : EventSource {
    override fun adType(): AdType = AdEventType
}

object SessionEventMapper : EventMapper {
    override fun map(type: AdType, config: Any?): Any = Z2.AdUnitController(Handler(Looper.getMainLooper()))
}

object ErrorEventMapper : EventMapper {
    override fun map(type: AdType, config: Any?): Any = Z2.AdUnitController(Handler(Looper.getMainLooper()))
}

object TypeEventMapper : EventMapper {
    override fun map(type: AdType, config: Any?): Any = Z2.UiHandlerAdUnitLoader(Handler(Looper.getMainLooper()))
}
