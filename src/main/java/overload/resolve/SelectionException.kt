/*
 * Unchecked exception that carries only a message, with no cause.
 */
package overload.resolve

class SelectionException(message: String) : RuntimeException(message)
