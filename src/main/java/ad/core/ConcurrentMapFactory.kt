package ad.core

import java.util.concurrent.ConcurrentHashMap

/**
 * A function that can create [ConcurrentHashMap] instances.
 */
internal object ConcurrentMapFactory : () -> ConcurrentHashMap<Any, Any> {
  /**
   * Each call returns a new, empty map.
   */
  override operator fun invoke(): ConcurrentHashMap<Any, Any> = ConcurrentHashMap()
}
