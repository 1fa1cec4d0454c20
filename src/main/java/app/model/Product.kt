package app.model

/**
 * One row of the stream screen's list (ProductAdapter): its stable id, the name shown, and its
 * state — in progress, completed, or else enabled/disabled. Rows compare by value (ProductDiffCallback).
 */
data class Product(
    val id: Long,
    val name: String,
    val inProgress: Boolean,
    val completed: Boolean,
    val enabled: Boolean
)
