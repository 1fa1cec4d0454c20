// Stand-in for the Vungle (Liftoff) Ads SDK's com.vungle.ads.internal.SignalManager: counts ads shown this session.
package com.vungle.ads.internal

class SignalManager {
    var sessionDepthCounter = 0
        private set

    fun increaseSessionDepthCounter() {
        sessionDepthCounter++
    }
}
