// Stand-in for the feature checks of ExoPlayer's MediaCodecUtil.MediaCodecListCompat (private in the served library;
// renamed here): whether a codec is a secure decoder, and whether a feature is supported for a MIME type.
package codec;

import android.media.MediaCodecInfo;

public interface SecureDecoderCheck {
    boolean isSecureDecoder(String name, MediaCodecInfo.CodecCapabilities capabilities);

    boolean supportsSecureAvc(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);
}
