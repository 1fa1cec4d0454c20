/*
 * Parcelable list of metadata entries with an optional presentation time in microseconds. Equality
 * and hashing combine the entries' contents with the time, and toString leaves the time out when
 * it is unset. The parcel form is the entry count, then each entry, then the time, and the Parcel
 * constructor reads them back in that same order.
 */
package media.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public final class Metadata implements Parcelable {

    public static final Parcelable.Creator<Metadata> CREATOR =
            new android.support.v4.media.a_2(23);
    /**
     * A sample presentation timestamp in microseconds, or -9223372036854775807 if unset.
     */
    public final long presentationTimeUs;
    public final MetadataEntry[] entries;

    public Metadata(long presentationTimeUs, MetadataEntry... entries) {
        this.presentationTimeUs = presentationTimeUs;
        // The entries array is stored without copying, so a caller that passes its own array
        // shares it with this object.
        this.entries = entries;
    }

    public Metadata(List<? extends MetadataEntry> entries) {
        // Copies the list into a new array and leaves the time unset.
        this(entries.toArray(new MetadataEntry[0]));
    }

    public Metadata(MetadataEntry... entries) {
        this(-9223372036854775807L, entries);
    }

    public MetadataEntry getEntry(int index) {
        // An index outside 0 to length() - 1 throws ArrayIndexOutOfBoundsException.
        return this.entries[index];
    }

    public int length() {
        return this.entries.length;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || Metadata.class != other.getClass()) {
            return false;
        }
        Metadata that = (Metadata) other;
        // Entries are compared element by element through their own equals, so two objects holding
        // different arrays with equal entries and the same time are equal.
        return Arrays.equals(this.entries, that.entries) && this.presentationTimeUs == that.presentationTimeUs;
    }

    @Override
    public int hashCode() {
        // Example: entries hash h and time t give h * 31 + Long.hashCode(t), built from the same
        // two fields that equals compares.
        int hashCode = Arrays.hashCode(this.entries) * 31;
        long timeUs = this.presentationTimeUs;
        return hashCode + Long.hashCode(timeUs);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("entries=");
        sb.append(Arrays.toString(this.entries));
        long timeUs = this.presentationTimeUs;
        // Example: a time of 1000 adds ", presentationTimeUs=1000", while the unset value adds
        // nothing.
        sb.append(timeUs == -9223372036854775807L ? "" : ", presentationTimeUs=".concat(String.valueOf(timeUs)));
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        MetadataEntry[] metadataEntryArr = this.entries;
        out.writeInt(metadataEntryArr.length);
        for (MetadataEntry metadataEntry : metadataEntryArr) {
            // writeParcelable records each entry's class, so readParcelable can recreate the right
            // concrete type.
            out.writeParcelable(metadataEntry, 0);
        }
        out.writeLong(this.presentationTimeUs);
    }

    public Metadata(Parcel in) {
        // The count is read first to match writeToParcel; a negative count makes the array
        // allocation throw.
        this.entries = new MetadataEntry[in.readInt()];
        int i = 0;
        while (true) {
            MetadataEntry[] metadataEntryArr = this.entries;
            if (i >= metadataEntryArr.length) {
                // The time is read only after every entry, in the same order that writeToParcel
                // writes it.
                this.presentationTimeUs = in.readLong();
                return;
            } else {
                // MetadataEntry's class loader resolves the entry classes named in the parcel.
                metadataEntryArr[i] = (MetadataEntry) in.readParcelable(MetadataEntry.class.getClassLoader());
                i++;
            }
        }
    }
}
