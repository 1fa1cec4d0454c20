package app.audio.album

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import app.cast.CastFragment
import app.cast.VideoListFragment
import app.gallery2.AlbumFragment
import app.gallery2.RecentFragment
import cast.CastTabs
import gallery.GalleryTabs

/**
 * Adapter for the view pager, representing the tabs.
 */
class TabPagerAdapter(
    private val context: Context,
    manager: FragmentManager,
    private val mode: Int
) : FragmentPagerAdapter(manager) {

    /**
     * Get page title according to the tab position.
     *
     * @param  position  Position of the tab.
     *
     * @return  Title from the resources.
     */
    override fun getPageTitle(position: Int): CharSequence {
        // Mode 0 uses Identity titles, mode 1 GalleryTabs, and any other value CastTabs. Each
        // titles array needs at least getCount() entries, or this throws
        // IndexOutOfBoundsException.
        return when (mode) {
            0 -> context.resources.getString(Identity.titles[position])
            1 -> context.resources.getString(GalleryTabs.titles[position])
            else -> context.resources.getString(CastTabs.titles[position])
        }
    }

    /**
     * The fragment of the tab at position: mode 0 all audios, audio folders and artists, mode 1
     * recent photos and photo albums, any other mode videos and video folders.
     */
    override fun getItem(position: Int): Fragment {
        return when (mode) {
            0 -> when (position) {
                0 -> AudioListFragment()
                1 -> AudioAlbumFragment()
                else -> RecentFilesFragment()
            }
            1 -> if (position == 0) RecentFragment() else AlbumFragment()
            else -> if (position == 0) VideoListFragment() else CastFragment()
        }
    }

    /**
     * Get count of tabs depending on the current mode.
     *
     * @return  Count of tabs depending on the mode.
     */
    override fun getCount(): Int {
        return when (mode) {
            // Only mode 0 has three tabs. Every other mode, including unknown values, has two.
            0 -> 3
            else -> 2
        }
    }
}
