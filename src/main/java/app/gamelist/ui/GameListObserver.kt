/*
 * Receives values from an observed source and updates AllGamesList's views, with index choosing
 * how the value is read. Index 0 treats it as the list of apps to show, and any other index as a
 * failure.
 */
package app.gamelist.ui

import android.content.pm.ResolveInfo
import androidx.core.view.isVisible
import com.pelvalix.mirroring.cast.tv.gamelist.AllGamesList

class GameListObserver(private val activity: AllGamesList, private val index: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when(index)
        {
            0 -> {
                // Unchecked cast: a value that is not a List throws ClassCastException here.
                val videos = value as List<ResolveInfo>
                // An empty list shows il instead of the list, and the menu stays hidden in every
                // branch.
                if (videos.isEmpty()) {
                    activity.getBinding().il.isVisible = true
                    activity.getBinding().menuLayout.isVisible = false
                    activity.getBinding().listView.isVisible = false
                } else {
                    activity.getBinding().il.isVisible = false
                    activity.getBinding().menuLayout.isVisible = false
                    activity.getBinding().listView.isVisible = true

                    // The adapter's list is replaced before notifyDataSetChanged, so every row is
                    // rebound from the new list.
                    activity.gameAdapter.videos = videos

                    activity.gameAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                // A null value passes this nullable cast; either way the views end up as in the
                // empty-list case.
                val message = value as Throwable?
                activity.getBinding().il.isVisible = true
                activity.getBinding().menuLayout.isVisible = false
                activity.getBinding().listView.isVisible = false
            }
        }
    }
}
