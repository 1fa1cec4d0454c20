package media.metadata;

import android.os.Parcelable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;

/**
 * A parcelable metadata item. Entries that wrap other metadata override both wrapped-metadata
 * accessors.
 */
public interface MetadataEntry extends Parcelable {


    /**
     * Adds this entry's fields to the builder. The default adds nothing.
     */
    default void populateMediaMetadata(MediaMetadata.Builder builder) {
    }

    /**
     * Returns the format of the wrapped metadata, or null if this entry does not wrap metadata.
     */
    default Format getWrappedMetadataFormat() {
        return null;
    }

    /**
     * Returns the bytes of the wrapped metadata, or null if this entry does not wrap metadata.
     */
    default byte[] getWrappedMetadataBytes() {
        return null;
    }

}
