package ad.core

import android.content.ContentResolver
import android.content.Context
import wrapper.ContextWrapperBase

class ContentResolverHolder
    (
    context: Context,
    contentResolver: ContentResolver
) : ContextWrapperBase(context) {
    // @JvmField exposes this as a plain field to Java, with no getter.
    @JvmField
    val contentResolver: ContentResolver = contentResolver

    /** Amazon's secure setting for limited ad tracking; unset counts as not restricted. */
    fun isTrackingRestricted(): Boolean =
        android.provider.Settings.Secure.getInt(contentResolver, "limit_ad_tracking", 0) != 0
}
