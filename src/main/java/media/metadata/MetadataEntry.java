package media.metadata;

import android.os.Parcelable;

import g4.U_2;
import g4.k0_2;

/**
 * A parcelable metadata item. Entries that wrap other metadata override both wrapped-metadata
 * accessors.
 */
public interface MetadataEntry extends Parcelable {


    /**
     * Adds this entry's fields to the builder. The default adds nothing.
     */
    default void populateMediaMetadata(k0_2 builder) {
    }

    /**
     * Returns the format of the wrapped metadata, or null if this entry does not wrap metadata.
     */
    default U_2 getWrappedMetadataFormat() {
        return null;
    }

    /**
     * Returns the bytes of the wrapped metadata, or null if this entry does not wrap metadata.
     */
    default byte[] getWrappedMetadataBytes() {
        return null;
    }

}
