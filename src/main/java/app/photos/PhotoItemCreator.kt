/*
 * Rebuilds a PhotoItem from a Parcel by reading fields in the order PhotoItem.writeToParcel wrote
 * them, and creates empty arrays for Parcelable.Creator.
 */
package app.photos

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class PhotoItemCreator : Parcelable.Creator<PhotoItem> {
    override fun createFromParcel(parcel: Parcel): PhotoItem {
        // String.valueOf turns a null string read into the text "null" rather than failing; only
        // artUri must be non-null, or !! throws.
        val item = PhotoItem(
            id = java.lang.String.valueOf(parcel.readString()),
            title = java.lang.String.valueOf(parcel.readString()),
            dateAdded = parcel.readLong(),
            albumCount = java.lang.String.valueOf(parcel.readString()),
            folderName = java.lang.String.valueOf(parcel.readString()),
            size = java.lang.String.valueOf(parcel.readString()),
            path = java.lang.String.valueOf(parcel.readString()),
            artUri = parcel.readParcelable(Uri::class.java.classLoader)!!,
            album_id = java.lang.String.valueOf(parcel.readString()),
            artist_id = java.lang.String.valueOf(parcel.readString()),
            artistName = java.lang.String.valueOf(parcel.readString())
        )
        return item
    }

    /**
     * Returns an array of the given size with every slot null, as the Creator contract expects.
     */
    override fun newArray(size: Int): Array<PhotoItem?> {
        return arrayOfNulls(size)
    }

}
