package ad.core

/**
 * Supplier that creates a new [ServiceInstance] for
 * each request
 */
object NewInstanceSupplier : () -> ServiceInstance {
    /**
     * Each call constructs a fresh instance, so callers never share one.
     */
    override fun invoke(): ServiceInstance = ServiceInstance()
}
