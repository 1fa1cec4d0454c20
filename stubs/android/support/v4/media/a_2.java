// Stand-in for an R8-merged Parcelable.Creator of ExoPlayer's internals (kind 23: Metadata.CREATOR, which
// reads back what media.metadata.Metadata.writeToParcel wrote).
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import media.metadata.Metadata;

@SuppressWarnings("rawtypes")
public final class a_2 implements Parcelable.Creator {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 23:
                return new Metadata(in);
            default:
                throw new IllegalStateException("unknown creator kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 23:
                return new Metadata[size];
            default:
                throw new IllegalStateException("unknown creator kind " + kind);
        }
    }
}
