/*
 * Routes every click through one View.OnClickListener whose index, fixed at construction, picks a
 * branch of a when. The untyped listener and holder are cast inside that branch to the types it
 * expects, so each index must be paired with matching objects or the click throws
 * ClassCastException. Any index outside 0 to 15, negative ones included, falls through to the
 * whiteboard text branch. The branches open system app settings, show an interstitial before a
 * drawing preview, open a browser page, cast a local photo, toggle playback, copy a stream URL,
 * expand FAQ rows, gate app launches behind a purchase, dismiss offer dialogs, forward picks to
 * lambdas and place whiteboard text.
 */
package app.listeners

import app.gallery.PhotoAdCallback
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.InterstitialAdManager
import app.cast.player.CastPlayer
import app.cast2.CastCallbacks
import app.dialog.BaseActivity
import androidx.appcompat.app.AlertDialog as RatingDialog
import app.gamelist.ui.AppViewHolder
import app.gamelist.ui.GameListener
import app.listeners3.MediaPlayerPhotoAdapter
import app.listeners3.Identity as StringItemAdapter
import androidx.core.content.ContextCompat as DrawableHelper
import app.photos.PhotoItem
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.prefs.Registry
import app.pro.MainOfferDialog
import app.pro.ViewEnabler
import app.pro.YearlyPlanDialog
import bindings.StreamBinding
import com.inmobi.media.c8_2
import com.inmobi.media.o8_2
import com.ironsource.zd
import com.pelvalix.mirroring.cast.tv.activities.MainActivity
import com.pelvalix.mirroring.cast.tv.activities.MirroringScreen
import com.pelvalix.mirroring.cast.tv.browser.BrowserActivity
import com.pelvalix.mirroring.cast.tv.browser.BrowserDetailActivity
import com.pelvalix.mirroring.cast.tv.casttotv.ui.CastingScreen
import com.pelvalix.mirroring.cast.tv.casttotv.ui.MediaPlayerActivity
import com.pelvalix.mirroring.cast.tv.chromecast.ui.fragment.StreamFragment
import com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels.Country
import com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels.MatchedChannel
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.AllSavedDrawings
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.DrawingDetailsPrevew
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.WhiteBoardActivity
import drawing.DrawingGraphic
import drawing.DrawingManager
import drawing.DrawingParams
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener as EditorListener
import ad.core.SettingsController
import faq.FaqHolder
import model.FaqItem
import kotlin.jvm.internal.Ref
import app.navigation.NavigationHelper
import app.media.ui.VideoViewHolder as PhotoViewHolder

/** Click listener whose behaviour is selected by [index]. */
class ViewClickListener(
    val index: Int,
    val listener: Any?,
    val holder: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> o8_2.a(listener as o8_2, holder as c8_2, view)
            1 -> zd.b(listener as zd, holder as zd.b_2, view)
            2 -> {
                val context: Context = listener as MainActivity
                val alertDialog = holder as RatingDialog

                // Builds a package URI for this app; a package named a.b.c gives "package:a.b.c",
                // which the app details settings action needs in order to open this app's own
                // page.
                val packageURI: Uri = Uri.parse("package:" + context.packageName)

                val uninstallIntent: Intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    packageURI
                )
                context.startActivity(uninstallIntent)
                // The dialog is dismissed only after the settings activity has been started, so it
                // is already closed when the user comes back.
                alertDialog.dismiss()
            }
            3 -> {
                // Same flow as index 2, with MirroringScreen as the context.
                val context: Context = listener as MirroringScreen
                val alertDialog = holder as RatingDialog

                val packageURI: Uri = Uri.parse("package:" + context.packageName)

                val uninstallIntent: Intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    packageURI
                )
                context.startActivity(uninstallIntent)
                alertDialog.dismiss()
            }
            4 -> {
                val adapter = listener as StringItemAdapter
                val imgPath = holder as String
                // The adapter's listener must be AllSavedDrawings, because it is used both as the
                // ad host and as the context for the preview.
                val activity = adapter.listener as AllSavedDrawings
                AppUtils.logEvent(activity, "view_drawing_image")
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                // An interstitial is shown only when the active network reports Wi-Fi or cellular
                // transport; PhotoAdCallback(3, activity, imgPath) receives the path, and the
                // return skips the direct launch. With no active network, or another transport
                // such as Ethernet, the preview opens at once.
                if (network != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ))
                    ) {
                        InterstitialAdManager.getInstance().showAd(activity, PhotoAdCallback(3, activity, imgPath))
                        return
                    }
                }
                // Direct path: the image path is passed to the preview under the
                // "drawing_img_path" key.
                val intent = Intent(activity, DrawingDetailsPrevew::class.java)
                intent.putExtra("drawing_img_path", imgPath)
                activity.startActivity(intent)
            }
            5 -> {
                val activity = listener as BrowserActivity
                val link = holder as String
                AppUtils.logEvent(activity, "browser_whatsapp")
                // Both checks must pass before navigation; failing either one opens the same
                // internet dialog.
                if (!AppUtils.isWifiConnected(activity)) {
                    activity.openInternetDialog()
                } else if (!AppUtils.isNetworkAvailable(activity)) {
                    activity.openInternetDialog()
                } else {
                    // The link is stored on the activity as pendingUrl and the extra is read back
                    // from that field, so the activity keeps the last requested URL.
                    activity.pendingUrl = link
                    val detailsIntent = Intent(activity, BrowserDetailActivity::class.java)
                    detailsIntent.putExtra("url", activity.pendingUrl)
                    activity.startActivity(detailsIntent)
                }
            }
            6 -> {
                val photoAdapter = listener as MediaPlayerPhotoAdapter
                val photoHolder = holder as PhotoViewHolder
                // The adapter's selection uses the binding position while the list lookups use the
                // absolute position; the two are equal unless the adapter sits inside a
                // ConcatAdapter.
                photoAdapter.selectedPosition = photoHolder.bindingAdapterPosition
                val absolutePosition = photoHolder.absoluteAdapterPosition
                val photo = (photoAdapter.photoList as ArrayList<*>)[photoHolder.absoluteAdapterPosition] as PhotoItem
                val activity = photoAdapter.clickEvent as MediaPlayerActivity
                val photos = Registry.entries
                // The position is checked against Registry.entries, not the adapter's own list.
                // Casting also requires a current device, otherwise a toast is shown.
                if (absolutePosition < photos.size) {
                    if (activity.viewModel.connectedDevice != null) {
                        // Casts to the connected device the file served at the URL built from the
                        // photo's path, passing the raw path as well.
                        activity.viewModel.castLocalFile(
                            activity.viewModel.connectedDevice,
                            activity.buildServerUrl((photos[absolutePosition] as PhotoItem).path),
                            (photos[absolutePosition] as PhotoItem).path
                        )
                        // Glide loads the chosen photo's artUri into the header image.
                        val request = com.bumptech.glide.Glide.with(activity)
                            .load((photos[absolutePosition] as PhotoItem).artUri)
                        request.into(activity.binding!!.artImage)
                        activity.photoAdapter?.selectedPosition = absolutePosition
                        activity.binding?.photoRecycler?.scrollToPosition(absolutePosition)
                        // Both the new row and the previously selected row are redrawn before
                        // selectedPosition is overwritten; moving from 2 to 5 refreshes rows 5 and
                        // 2, then stores 5. Storing first would refresh row 5 twice and leave row
                        // 2 stale.
                        activity.photoAdapter?.notifyItemChanged(absolutePosition)
                        activity.photoAdapter?.notifyItemChanged(activity.selectedPosition)
                        activity.selectedPosition = absolutePosition
                    } else {
                        Toast.makeText(activity, activity.getString(2131952406), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity, activity.getString(2131952353), Toast.LENGTH_SHORT).show()
                }
            }
            7 -> {
                val context: Context = listener as CastingScreen
                val alertDialog = holder as RatingDialog

                val packageURI: Uri = Uri.parse("package:" + context.packageName)

                val uninstallIntent: Intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    packageURI
                )
                context.startActivity(uninstallIntent)
                alertDialog.dismiss()
            }
            8 -> {
                // Playback state comes through a shared Ref whose element is read but not written
                // here; only exactly true pauses, so null or any other value leads to play.
                val isPlaying = listener as Ref.ObjectRef<*>
                val activity = holder as MediaPlayerActivity
                CastCallbacks.seekResultCallback = CastPlayer.seekResultCallback
                if (isPlaying.element == true) {
                    activity.viewModel.pause()
                    activity.binding?.playPauseButton?.setImageDrawable(DrawableHelper.getDrawable(activity, 2131232179))
                } else {
                    activity.viewModel.play()
                    activity.binding?.playPauseButton?.setImageDrawable(DrawableHelper.getDrawable(activity, 2131232175))
                }
            }
            9 -> {
                val fragment = listener as StreamFragment
                val streamBinding = holder as StreamBinding

                // clipboardManager may be null, in which case nothing is copied but the toast is
                // still shown.
                val clipboard: ClipboardManager? = fragment.clipboardManager
                // Set the clipboard's primary clip.
                clipboard?.setPrimaryClip(ClipData.newPlainText(
                    streamBinding.urlText.text, streamBinding.urlText.text
                ))
                Toast.makeText(fragment.requireContext(), 2131952476, Toast.LENGTH_LONG).show()
            }
            10 -> {
                val parentItem = listener as FaqItem
                val faqAdapter = holder as FaqHolder
                // The item's isExpanded flag holds the state; the checkbox, divider, subtitle and
                // text group all follow it, so both branches change all four together.
                if (parentItem.isExpanded) {
                    parentItem.isExpanded = false
                    (faqAdapter.binding.checkBox as CheckBox).isChecked = false
                    val binding = faqAdapter.binding
                    binding.divider.visibility = View.GONE
                    binding.subtitle.visibility = View.GONE
                    (binding.textGroup as ConstraintLayout).visibility = View.GONE
                } else {
                    parentItem.isExpanded = true
                    (faqAdapter.binding.checkBox as CheckBox).isChecked = true
                    val binding = faqAdapter.binding
                    (binding.textGroup as ConstraintLayout).visibility = View.VISIBLE
                    binding.divider.visibility = View.VISIBLE
                    binding.subtitle.visibility = View.VISIBLE
                }
            }
            11 -> {
                val info = listener as ResolveInfo
                val appHolder = holder as AppViewHolder
                val packageName = info.activityInfo.packageName
                // Launching needs a non-empty package name plus a non-null subscriptionState
                // paired with either purchase flag; && binds tighter than ||, so each purchase
                // check comes with its own subscriptionState test.
                if (packageName != null && packageName.length > 0 &&
                    (appHolder.subscriptionState != null && PremiumPrefs.isAppPurchased() ||
                        appHolder.subscriptionState != null && PremiumPrefs.isAppPurchasedForever())
                ) {
                    val presenter = appHolder.presenter as GameListener
                    val appPackageName = info.activityInfo.packageName
                    presenter.launchApp(appPackageName)
                } else {
                    AlphaAnimation(1.0f, 0.6f)
                    val clickedView = view!!
                    // The view is disabled at once and ViewEnabler(clickedView, 2) is posted to
                    // run 1000 ms later, so repeat taps are ignored while the view stays disabled.
                    clickedView.isEnabled = false
                    clickedView.postDelayed(ViewEnabler(clickedView, 2), 1000L)
                    val activity = appHolder.activity as BaseActivity
                    var destination: Int? = null
                    // destination is set from PremiumPrefs.getSecondPro() only when
                    // subscriptionState is non-null, and is then passed to openPremium together
                    // with the flags true and false.
                    if (appHolder.subscriptionState != null) {
                        destination = PremiumPrefs.getSecondPro()
                    }
                    NavigationHelper.openPremium(activity, destination!!, true, false)
                }
            }
            12 -> {
                val activity = listener as BaseActivity
                val planDialog = holder as MainOfferDialog
                // Indexes 12 and 13 log the same event name and differ only in the dialog type;
                // when dialog is null, the dismissal is skipped.
                AppUtils.logEvent(activity, "pro_dialog_yearly_cross")
                planDialog.dialog?.dismiss()
            }
            13 -> {
                val activity = listener as BaseActivity
                val offerDialog = holder as YearlyPlanDialog
                AppUtils.logEvent(activity, "pro_dialog_yearly_cross")
                offerDialog.dialog?.dismiss()
            }
            // Indexes 14 and 15 only forward the holder, as the picked item, to the supplied
            // lambda.
            14 -> (listener as (MatchedChannel) -> Unit).invoke(holder as MatchedChannel)
            15 -> (listener as (Country) -> Unit).invoke(holder as Country)
            else -> {
                // Any index not matched above lands here: the adapter's host must be
                // WhiteBoardActivity, and the holder is the text to place.
                val adapter = listener as StringItemAdapter
                val text = holder as String
                val activity = adapter.listener as WhiteBoardActivity
                activity.binding.addTextButton.isEnabled = true
                val editor = activity.photoEditor as DrawingManager
                val drawingView = editor.drawingView
                // Switches the drawing view, when present, from freehand drawing to text mode
                // before the text graphic is built.
                if (drawingView != null) {
                    drawingView.drawingEnabled = false
                    drawingView.textMode = true
                }
                // The graphic is built from the editor's current views, listener and view state;
                // its text view, if any, then gets size 56 and the passed text.
                val drawingParams = DrawingParams(
                    editor.deleteView, editor.parentView, editor.sourceImage, editor.onPhotoEditorListener, editor.viewState
                )
                val graphic = DrawingGraphic(
                    editor.parentView, drawingParams, editor.viewState, editor.settingsController, editor.textTypeface
                )
                val textView = graphic.textView
                if (textView != null) {
                    textView.setTextSize(56.0f)
                    textView.text = text
                }
                editor.selectionHelper.clearSelection()
                val graphicManager = editor.settingsController
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                // The new text view is centred in its container at wrap-content size.
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                val editRootView = graphicManager.container as ViewGroup
                val graphicView = graphic.rootView
                editRootView.addView(graphicView, params)
                // The view is appended to the content list before viewCount() is read, so the
                // count passed to onAddViewListener is taken after the addition.
                val viewState = graphicManager.content as SettingsController
                (viewState.content as MutableList<Any?>).add(graphicView)
                val editorListener = graphicManager.extra as EditorListener?
                if (editorListener != null) {
                    val count = (graphicManager.content as SettingsController).viewCount()
                    editorListener.onAddViewListener(graphic.graphicType, count)
                }
                // The editor's view state records the new graphic as its container before the text
                // dialog closes.
                editor.viewState.container = graphicView
                activity.textDialog?.dismiss()
            }
        }
    }
}
