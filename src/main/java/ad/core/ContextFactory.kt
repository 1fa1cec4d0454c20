package ad.core

import android.content.Context

/**
 * Creates a [Base64Wrapper] for the given context.
 */
object ContextFactory : (Context) -> Base64Wrapper {
    /**
     * Builds a new wrapper on every call; the context is not cached here.
     */
    override fun invoke(context: Context): Base64Wrapper = Base64Wrapper(context)
}
