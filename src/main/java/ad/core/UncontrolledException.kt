/*
 * An SdkException carrying a url, whose string form is just its cause.
 */
package ad.core

/**
 * Uncontrolled application exception
 */
class UncontrolledException(
    val url: String,
    cause: Exception
) : SdkException(
    "Uncontrolled error",
    cause
) {
    override fun toString(): String {
        return cause?.toString() ?: "No cause"
    }
}
