package ad.core

/**
 * Supplier of the shared [SharedService] instance.
 */
object SharedInstanceSupplier : () -> SharedService {
    /**
     * Every call returns the same SharedService object; nothing new is created.
     */
    override fun invoke(): SharedService = SharedService
}
