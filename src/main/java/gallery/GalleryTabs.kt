/*
 * String resource ids in tab order: index 0 is recent, index 1 is albums.
 */
package gallery

import com.pelvalix.mirroring.cast.tv.R

/** Tab titles of the photo section (TabPagerAdapter mode 1): recent photos, then albums. */
object GalleryTabs {
    @JvmField
    val titles = intArrayOf(R.string.media_tab_recent, R.string.media_tab_albums)
}
