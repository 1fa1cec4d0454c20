/*
 * A two-argument function object that routes each call by kind. Kind 0 reports a load failure to
 * an AdUnitBase, passing the second argument as the error and the first as the location. Kind 1
 * starts an OpenRTB load and every other kind starts an ad-get load, each with its own
 * LoadResultHandler. The receiver and both arguments must have the types each branch casts to.
 */
package ad.core

import ads.error.ImpressionError

class AdapterFunction(private val receiver: Any, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // onAdFailToLoad(location, error)
            0 -> (receiver as AdUnitBase).onAdFailToLoad(p2 as ImpressionError, p1 as String?)
            // loadOpenRTBAd(request, params)
            1 -> {
                val loader = receiver as AdUnitLoader
                val request = p1 as AppRequest
                val params = p2 as LoadParams
                val resultHandler = LoadResultHandler(request, loader, 3)
                loader.openRtbLoader.load(params, resultHandler)
            }
            // loadAdGet(request, params)
            else -> {
                val loader = receiver as AdUnitLoader
                val request = p1 as AppRequest
                val params = p2 as LoadParams
                val resultHandler = LoadResultHandler(loader, request, 1)
                loader.adGetLoader.load(params, resultHandler)
            }
        }
    }
}
