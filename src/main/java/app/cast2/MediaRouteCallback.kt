package app.cast2

import w0.G_2
import w0.I_2
import w0.t_2

class MediaRouteCallback(private val viewModel: CastViewModel) : t_2() {

    /**
     * Routes are never added to devices here. The list is only republished, and only for an
     * unknown id that also passes route.g.
     */
    override fun onRouteAdded(router: I_2, route: G_2) {
        if (viewModel.devices.any { it.id == route.c }) return
        if (!route.g) return
        viewModel.devicesLiveData.postValue(viewModel.devices)
    }

    override fun onRouteRemoved(router: I_2, route: G_2) {
        viewModel.devices.firstOrNull { it.id == route.c }
        viewModel.devicesLiveData.postValue(viewModel.devices)
    }

    override fun onRouteSelected(router: I_2, selectedRoute: G_2, reason: Int, requestedRoute: G_2) {
        // This router replaces the one set in initCast, so later CastViewModel calls use it.
        viewModel.mediaRouter = router
    }

    override fun onRouteUnselected(router: I_2, route: G_2, reason: Int) {
        super.onRouteUnselected(router, route, reason)
    }
}
