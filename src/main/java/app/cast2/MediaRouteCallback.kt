package app.cast2

import androidx.mediarouter.media.MediaRouter

class MediaRouteCallback(private val viewModel: CastViewModel) : MediaRouter.Callback() {

    /**
     * Routes are never added to devices here. The list is only republished, and only for an
     * unknown id that also passes route.isEnabled.
     */
    override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
        if (viewModel.devices.any { it.id == route.id }) return
        if (!route.isEnabled) return
        viewModel.devicesLiveData.postValue(viewModel.devices)
    }

    override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
        viewModel.devices.firstOrNull { it.id == route.id }
        viewModel.devicesLiveData.postValue(viewModel.devices)
    }

    override fun onRouteSelected(router: MediaRouter, selectedRoute: MediaRouter.RouteInfo, reason: Int, requestedRoute: MediaRouter.RouteInfo) {
        // This router replaces the one set in initCast, so later CastViewModel calls use it.
        viewModel.mediaRouter = router
    }

    override fun onRouteUnselected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
        super.onRouteUnselected(router, route, reason)
    }
}
