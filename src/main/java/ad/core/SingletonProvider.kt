/*
 * Function object that returns the shared ComponentDefaults object on every call.
 */
package ad.core

object SingletonProvider : (() -> Any) {
    override fun invoke(): Any {
        return ComponentDefaults
    }
}
