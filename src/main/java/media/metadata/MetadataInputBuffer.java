/*
 * Decoder input buffer that also carries a subsample time offset, in microseconds, for metadata
 * samples.
 */
package media.metadata;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public final class MetadataInputBuffer extends DecoderInputBuffer {
    public long subsampleOffsetUs;

    public MetadataInputBuffer(int bufferReplacementMode) {
        super((int) bufferReplacementMode);
    }
}
