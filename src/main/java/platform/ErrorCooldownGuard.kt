/*
 * Two public mutable flags on a shared instance, which stays null until some caller assigns it.
 */
package platform

/**
 * Flags that keep a one-time action from repeating: isErrorShown while an error toast is cooling
 * down (AppUtils.showErrorOnce; ExpiryTimer clears it), initialized once a setup has run.
 */
class ErrorCooldownGuard {
    @JvmField
    var isErrorShown = false

    @JvmField
    var initialized = false

    companion object {
        @JvmField
        var instance: ErrorCooldownGuard? = null
    }
}
