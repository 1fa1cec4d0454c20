package media.metadata;

import k4.h_2;

public final class MetadataInputBuffer extends h_2 {
    /**
     * Set by the renderer before each sample is decoded, from the last format read.
     */
    public long subsampleOffsetUs;

    public MetadataInputBuffer(int bufferReplacementMode) {
        // The mode is passed straight to the base class. The renderer uses 1.
        super((int) bufferReplacementMode);
    }
}
