// Stand-in for Amazon Fling SDK's generated Thrift struct setMediaSource_args (not served): the field
// headers of its arguments - source, metadata, auto-play, play-in-background and the caller's info.
package app.mediasource

import thrift.TField

object SetMediaSourceArgs {
    @JvmField val SOURCE_FIELD = TField(11, 1)
    @JvmField val METADATA_FIELD = TField(11, 2)
    @JvmField val FIRST_FLAG_FIELD = TField(2, 3)
    @JvmField val SECOND_FLAG_FIELD = TField(2, 4)
    @JvmField val INFO_FIELD = TField(11, 5)
}
