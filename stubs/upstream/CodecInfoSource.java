// Stand-in for the codec list of ExoPlayer's MediaCodecUtil.MediaCodecListCompat (private in the served library;
// renamed here): the device's codecs by index and whether secure decoders are listed on their own.
package upstream;

import android.media.MediaCodecInfo;

/**
 * Lacks MediaCodecListCompat's isFeatureSupported and isFeatureRequired.
 */
public interface CodecInfoSource {
    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean secureDecodersExplicit();
}
