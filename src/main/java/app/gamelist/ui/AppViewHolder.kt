/*
 * Fills one RecyclerView row from a ResolveInfo entry. The label and icon are loaded through the
 * package manager of the adapter's viewModel, cast to BaseActivity. The description text depends
 * on the adapter's castEnabled flag. The row container gets a ViewClickListener that carries the
 * entry and this holder. All state except the cached child views is read from the adapter at the
 * time of each call.
 */
package app.gamelist.ui

import android.content.pm.ResolveInfo
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelvalix.mirroring.cast.tv.R
import app.dialog.BaseActivity
import app.listeners.ViewClickListener
import app.media2.VideoAdapter

class AppViewHolder(private val adapter: VideoAdapter,itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The !! means construction throws if the inflated layout lacks any of these four ids.
     */
    private val nameView: TextView = itemView.findViewById<TextView>(R.id.name)!!
    private val descriptionView: TextView = itemView.findViewById<TextView>(R.id.description)!!
    private val iconView: ImageView = itemView.findViewById<ImageView>(R.id.icon)!!
    private val rootLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.appContainer)!!
    // Read by ViewClickListener 11: the screen that launches apps, the activity, and the purchase
    // state (the adapter's prefs, set once the prefs exist).
    val presenter: Any get() = adapter.context
    val activity: Any? get() = adapter.viewModel
    val subscriptionState: Any? get() = adapter.prefHelper

    fun bind(app: ResolveInfo){
        Log.e("app_object",app.toString())
        // Each cast to BaseActivity in bind throws ClassCastException if viewModel is anything
        // else.
        nameView.text = app.loadLabel((adapter.viewModel as  BaseActivity).applicationContext.packageManager)
        iconView.setImageDrawable(app.loadIcon((adapter.viewModel as  BaseActivity).applicationContext.packageManager))
        // castEnabled is read only at bind time, so rows already shown keep their text until they
        // are bound again.
        if (adapter.castEnabled) {
            descriptionView.text = (adapter.viewModel as  BaseActivity).getString(2131952135)
        } else {
            descriptionView.text = (adapter.viewModel as  BaseActivity).getString(2131952134)
        }
        // Each bind replaces the previous listener, so a recycled row always clicks with the app
        // it last showed.
        rootLayout.setOnClickListener(ViewClickListener(11,app,this))
    }
}
