/*
 * Writes a PhotoItem to a Parcel and reads it back through CREATOR, checking that every field
 * survives; comparing the fields as two lists shows every mismatch in one failure.
 */
package app.photos

import android.net.Uri
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotoItemTest {
    @Test
    fun parcelRoundTripKeepsEveryField() {
        val item = PhotoItem("7", "beach.jpg", 1700000000L, "3", "Camera", "2 MB", "/sdcard/DCIM/beach.jpg",
            Uri.parse("content://media/external/images/media/7"), "11", "12", "me")
        val parcel = Parcel.obtain()
        item.writeToParcel(parcel, 0)
        // The read must start where the write began; without rewinding, it starts after the
        // written data.
        parcel.setDataPosition(0)
        val back = PhotoItem.CREATOR.createFromParcel(parcel)
        assertEquals(listOf(item.id, item.title, item.albumCount, item.folderName, item.size, item.path, item.album_id, item.artist_id, item.artistName),
            listOf(back.id, back.title, back.albumCount, back.folderName, back.size, back.path, back.album_id, back.artist_id, back.artistName))
        // dateAdded is a Long and artUri a Uri, so they are compared on their own, outside the
        // lists.
        assertEquals(item.dateAdded, back.dateAdded)
        assertEquals(item.artUri, back.artUri)
    }
}
