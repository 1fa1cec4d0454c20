/*
 * Keeps one mutable value of any type, null at first and after clearing.
 */
package application

/** Holds the current value of a state until it is cleared (CallbackDispatcher id 6 clears it). */
open class StateHolder {
    var current: Any? = null
}
