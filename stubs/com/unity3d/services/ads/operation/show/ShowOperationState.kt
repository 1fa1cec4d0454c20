// Stand-in for the Unity Ads SDK internal com.unity3d.services.ads.operation.show.ShowOperationState (R8-renamed
// member a): a show request for a placement; a() reports that the show started to the request's own callback.
package com.unity3d.services.ads.operation.show

class ShowOperationState(val placementId: String, private val onStart: ((String) -> Unit)?) {
    companion object {
        @JvmStatic
        fun a(state: ShowOperationState) {
            state.onStart?.invoke(state.placementId)
        }
    }
}
