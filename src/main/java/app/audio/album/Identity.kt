/*
 * Index i of titles is the string resource for tab i, so reordering the array reorders the tab
 * titles.
 */
package app.audio.album

import com.pelvalix.mirroring.cast.tv.R

/** Titles of the three Audios tabs, in TabPagerAdapter mode 0's order. */
object Identity {
    val titles = intArrayOf(R.string.audio_tab_all, R.string.audio_tab_folders, R.string.audio_tab_artists)
}
