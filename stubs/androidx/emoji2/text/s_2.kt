// Stand-in for the Open Measurement SDK's AdSessionConfiguration, which R8 renamed into this package in the
// app's build (no emoji2 class; OM SDK is not served). ad.core.AdSessionFactory builds it with s_2.a(creativeType, owner).
package androidx.emoji2.text

import ad.core.CreativeType
import ad.core.Owner

class s_2(val creativeType: CreativeType, val impressionOwner: Owner) {
    companion object {
        /** createAdSessionConfiguration: an HTML display creative must not be natively owned. */
        @JvmStatic
        fun a(creativeType: CreativeType, impressionOwner: Owner): s_2 {
            if (creativeType == CreativeType.HTML_DISPLAY && impressionOwner == Owner.NATIVE) {
                throw IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript")
            }
            return s_2(creativeType, impressionOwner)
        }
    }
}
