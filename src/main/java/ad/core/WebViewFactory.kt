/*
 * A function object that creates a new AdContent for each Context it is given.
 */
package ad.core

import android.content.Context

internal object WebViewFactory : (Context) -> AdContent {
    override fun invoke(ctx: Context): AdContent = AdContent(ctx)
}
