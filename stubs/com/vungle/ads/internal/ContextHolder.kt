// Stand-in for the Vungle (Liftoff) Ads SDK's com.vungle.ads.internal.ContextHolder: keeps the application context.
package com.vungle.ads.internal

import android.content.Context

class ContextHolder(context: Context) {
    val context: Context = context.applicationContext ?: context
}
