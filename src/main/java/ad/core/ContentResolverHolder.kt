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
}
