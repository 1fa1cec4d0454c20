/*
 * Holds a lower and an upper value, both of one type.
 */
package types2

data class ApproximationBounds<T>(
    val lower: T,
    val upper: T
)
