/*
 * Orders the two tab title resources: index 0 is folders and index 1 is videos.
 */
package cast

import com.pelvalix.mirroring.cast.tv.R

/** Tab titles of the video section (TabPagerAdapter mode 2): video folders, then all videos. */
object CastTabs {
    @JvmField
    val titles = intArrayOf(R.string.media_tab_folders, R.string.media_tab_videos)
}
