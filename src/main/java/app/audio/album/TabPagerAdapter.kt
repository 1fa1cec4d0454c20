package app.audio.album

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.h0_2

import cast.CastTabs
import gallery.GalleryTabs

/**
 * Adapter for the view pager, representing the tabs.
 */
class TabPagerAdapter(
    private val context: Context,
    manager: FragmentManager,
    private val mode: Int
) : h0_2(manager) {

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
