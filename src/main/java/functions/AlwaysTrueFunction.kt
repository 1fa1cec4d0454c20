package functions

/**
 * A function that always returns true.
 */
object AlwaysTrueFunction : Function1<Int, Boolean> {
    /**
     * The key is never read, so every Int, negatives included, matches.
     */
    override fun invoke(key: Int): Boolean {
        return true
    }
}
