/*
 * Parcelable record for one photo, so that it can be passed between Android components.
 * writeToParcel writes the fields in a fixed order, and PhotoItemCreator, exposed as CREATOR,
 * reads them back in that order.
 */
package app.photos

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class PhotoItem(
    val id: String,
    val title: String,
    val dateAdded: Long = 0,
    val albumCount: String = "",
    val folderName: String,
    val size: String,
    val path: String,
    val artUri: Uri,
    val album_id: String,
    val artist_id: String,
    val artistName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in PhotoItemCreator exactly; reordering one side
     * without the other shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeLong(dateAdded)
        parcel.writeString(albumCount)
        parcel.writeString(folderName)
        parcel.writeString(size)
        parcel.writeString(path)
        parcel.writeParcelable(artUri, flags)
        parcel.writeString(album_id)
        parcel.writeString(artist_id)
        parcel.writeString(artistName)
    }

    companion object {
        @JvmField
        val CREATOR = PhotoItemCreator()
    }
}
