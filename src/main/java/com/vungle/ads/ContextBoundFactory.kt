/*
 * Factory function that wraps the stored Context in a new ContextHolder on each call.
 */
package com.vungle.ads

import android.content.Context
import com.vungle.ads.internal.ContextHolder

internal class ContextBoundFactory(private val context: Context) : () -> ContextHolder {

    override fun invoke(): ContextHolder {
        return ContextHolder(context)
    }
}
