/*
 * Builds a ButtonPanelBinding for an AppActivity by finding a root view by resource ID and then
 * each required child inside it. Each lookup is checked before the next one. The first missing
 * child stops the binding with a NullPointerException whose message carries that ID's resource
 * name, so a layout lacking any of these views fails at bind time. The object is itself the
 * function type, so it can be passed wherever an (AppActivity) -> ButtonPanelBinding is expected.
 */
package app.casting.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ButtonPanelBinding
import com.pelvalix.mirroring.cast.tv.chromecast.ui.activity.AppActivity

object AppActivityBinder : (AppActivity) -> ButtonPanelBinding {
    override fun invoke(activity: AppActivity): ButtonPanelBinding {
        val view = activity.findViewById<View>(2131362193)
        // findChildViewById returns null when no child has the ID; the nullable cast makes a child
        // of the wrong class throw ClassCastException instead.
        val id_btn_close_window = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131362025) as Button?
        if (id_btn_close_window == null) {
            val resourceName = view.resources.getResourceName(2131362025)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val id_btn_help = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131362030) as ImageView?
        if (id_btn_help == null) {
            val resourceName = view.resources.getResourceName(2131362030)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // This child is only checked for presence and is not passed to the binding, yet a layout
        // without it still fails here.
        if (androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131362123) as RelativeLayout? == null) {
            val resourceName = view.resources.getResourceName(2131362123)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val controlPanel = view as ConstraintLayout
        val id_control_panel_default = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131362352) as LinearLayout?
        if (id_control_panel_default == null) {
            val resourceName = view.resources.getResourceName(2131362352)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val id_control_panel_starting = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131362648) as LinearLayout?
        if (id_control_panel_starting == null) {
            val resourceName = view.resources.getResourceName(2131362648)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val id_iv_loading = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131363126) as ImageView?
        if (id_iv_loading == null) {
            val resourceName = view.resources.getResourceName(2131363126)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val id_tv_app_name = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131363388) as TextView?
        if (id_tv_app_name == null) {
            val resourceName = view.resources.getResourceName(2131363388)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Kept as a plain View, so a view of any class with this ID is accepted.
        val id_versons: View? = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131363545)
        if (id_versons == null) {
            val resourceName = view.resources.getResourceName(2131363545)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Arguments are positional, so this order must match ButtonPanelBinding's parameter order.
        return ButtonPanelBinding(
            id_btn_close_window,
            id_btn_help,
            id_control_panel_default,
            id_control_panel_starting,
            id_iv_loading,
            id_tv_app_name,
            id_versons,
        )
    }
}
