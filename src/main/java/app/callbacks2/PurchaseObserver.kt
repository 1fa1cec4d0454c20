/*
 * Routes LiveData updates for many screens through one Observer. The integer type picks a branch
 * that casts target to one concrete screen class and value to the state that screen expects. Most
 * branches take a PremiumState and match its message against two fixed phrases. On a match they
 * write the purchased flag through PremiumPrefs, hide ad or banner views, and show a badge
 * animation at most once. Because PremiumPrefs.isDialogShown is shared, that badge appears only
 * once across all screens. Type 19 instead takes a ScreenMirrorState and rebuilds the mirroring
 * start button, while types 14–16 hand the state straight to the screen.
 */
package app.callbacks2

import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import app.listeners2.ScreenMirrorClickListener as ClickCallback
import appservice.ScreenMirrorButtonState
import appservice.ScreenMirrorState
import app.pro.MainOfferDialog
import app.pro.PremiumState
import app.pro.YearlyPlanDialog
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.util.StringUtils
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.activities.MirroringScreen
import com.pelvalix.mirroring.cast.tv.applist.AppsListActivity
import com.pelvalix.mirroring.cast.tv.audios.AlbumAudiosActivity
import com.pelvalix.mirroring.cast.tv.audios.ArtistAudiosActivity
import com.pelvalix.mirroring.cast.tv.audios.AudiosActivity
import com.pelvalix.mirroring.cast.tv.browser.BrowserActivity
import com.pelvalix.mirroring.cast.tv.casttotv.ui.CastingScreen
import com.pelvalix.mirroring.cast.tv.casttotv.ui.DiscoveryActivity
import com.pelvalix.mirroring.cast.tv.casttotv.ui.MediaPlayerActivity
import com.pelvalix.mirroring.cast.tv.chromecast.ui.activity.ChromeCastFunctionActivity
import com.pelvalix.mirroring.cast.tv.gamelist.AllGamesList
import com.pelvalix.mirroring.cast.tv.inapp.PremiumDialogThird
import com.pelvalix.mirroring.cast.tv.iptvmodule.ChannelActivity
import com.pelvalix.mirroring.cast.tv.iptvmodule.IptvCountriesActivity
import com.pelvalix.mirroring.cast.tv.iptvmodule.IptvDiscoveryScreen
import com.pelvalix.mirroring.cast.tv.photos.AlbumPhotosActivity
import com.pelvalix.mirroring.cast.tv.photos.PhotosActivity
import com.pelvalix.mirroring.cast.tv.screenmirror.ScreenMirrorActivity
import com.pelvalix.mirroring.cast.tv.videos.AlbumVideosActivity
import com.pelvalix.mirroring.cast.tv.videos.VideosActivity
import com.pelvalix.mirroring.cast.tv.webbrowsercast.CustomBrowserActivity
import com.pelvalix.mirroring.cast.tv.webbrowsercast.LoadWebsiteForCasting
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.AllSavedDrawings

// Shared observer; `type` selects which screen `target` is and how it reacts to the new value.
class PurchaseObserver(val target: Any, val type: Int) : Observer<Any?> {

    /**
     * Runs on every emission of the observed LiveData. type must match the runtime class of
     * target, or the cast at the top of the branch throws ClassCastException before any view is
     * touched. Branches never fall through, and any type not listed, including negative values,
     * lands in the AllSavedDrawings branch.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> { // MirroringScreen
                val screen = target as MirroringScreen
                // The cast accepts null, but the message check below uses !!. A null state or null
                // message therefore throws NullPointerException in this branch. Branches written
                // as ?.contains(...) == true ignore such a value instead.
                val state = value as PremiumState?
                if (state?.message!!.contains(Regex("Successfully Purchased"))) {
                    // The stored flag depends on helper being non-null, but hiding the ad
                    // container on the next lines does not.
                    if (screen.helper != null) {
                        PremiumPrefs.setAppPurchased(true)
                    }
                    screen.binding?.adContainer?.visibility = View.GONE
                    // The badge shows only while isDialogShown is false, and the flag is set
                    // straight after. For example, a first success shows the badge and stores
                    // true; a repeated success, here or on any screen sharing PremiumPrefs, finds
                    // true and only hides the ads.
                    if (screen.helper != null && !PremiumPrefs.isDialogShown()) {
                        screen.binding?.premiumBadge?.visibility = View.VISIBLE
                        // Assigning animation attaches it without calling start, so it plays when
                        // the view is next drawn. startAnimation would start it at once.
                        screen.binding?.premiumBadge?.animation = AnimationUtils.loadAnimation(screen, R.anim.zoom_in)
                        if (screen.helper != null) { PremiumPrefs.setDialogShown(true) }
                    }
                } else if (StringUtils.matches("Already owned this product! No need to purchase", state?.message)) {
                    // Restoring an existing purchase only updates the flag; no view changes in
                    // this branch.
                    if (screen.helper != null) PremiumPrefs.setAppPurchased(true)
                }
            }
            1 -> { // AppsListActivity
                val activity = target as AppsListActivity
                val state = value as PremiumState?
                if (state?.message!!.contains(Regex("Successfully Purchased"))) {
                    if (activity.prefHelper != null) { PremiumPrefs.setAppPurchased(true) }
                    activity.binding.adContainer.visibility = View.GONE
                    if (activity.prefHelper != null && !PremiumPrefs.isDialogShown()) {
                        // On this screen emptyView is the view that becomes visible with the zoom
                        // animation.
                        activity.binding.emptyView.visibility = View.VISIBLE
                        activity.binding.emptyView.animation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in)
                        if (activity.prefHelper != null) { PremiumPrefs.setDialogShown(true) }
                    }
                } else if (StringUtils.matches("Already owned this product! No need to purchase", state?.message) && activity.prefHelper != null) {
                    // The prefHelper check sits in the else-if condition itself, so with
                    // prefHelper null an "Already owned" message changes nothing.
                    PremiumPrefs.setAppPurchased(true)
                }
            }
            2 -> { // AlbumAudiosActivity
                val activity = target as AlbumAudiosActivity
                val state = value as PremiumState?
                if (state?.message!!.contains(Regex("Successfully Purchased"))) {
                    activity.myPrefHelper
                    // Unlike most branches, this flag write is not gated on any field being
                    // non-null.
                    PremiumPrefs.setAppPurchased(true)
                    // Only headerLayout is hidden; this screen has no one-time badge step.
                    activity.binding.headerLayout.visibility = View.GONE
                } else if (StringUtils.matches("Already owned this product! No need to purchase", state?.message)) {
                    activity.myPrefHelper
                    PremiumPrefs.setAppPurchased(true)
                }
            }
            3 -> { // ArtistAudiosActivity
                val activity = target as ArtistAudiosActivity
                // This branch matches with ?.contains(...) == true, so a null state or message
                // matches neither phrase and nothing happens.
                val state = value as PremiumState?
                if (state?.message?.contains(Regex("Successfully Purchased")) == true) {
                    activity.myPrefHelper
                    PremiumPrefs.setAppPurchased(true)
                    activity.binding.headerLayout.visibility = View.GONE
                } else if (state?.message?.contains(Regex("Already owned this product! No need to purchase")) == true) {
                    // contains with a Regex does a substring search. Neither phrase holds a regex
                    // metacharacter, so it acts like plain text: "Order Successfully Purchased
                    // now" would also match the success phrase.
                    activity.myPrefHelper
                    PremiumPrefs.setAppPurchased(true)
                }
            }
            4 -> { // AudiosActivity
                val activity = target as AudiosActivity
                val state = value as PremiumState?
                if (state?.message?.contains(Regex("Successfully Purchased")) == true) {
                    activity.myPrefHelper
                    PremiumPrefs.setAppPurchased(true)
                    activity.binding.statusLayout.visibility = View.GONE
                    activity.myPrefHelper
                    // Here only isDialogShown decides whether the overlay animates, with no helper
                    // check. zoom_in_out is used where some other screens use zoom_in.
                    if (!PremiumPrefs.isDialogShown()) {
                        activity.binding.overlayView.visibility = View.VISIBLE
                        val animation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in_out)
                        activity.binding.overlayView.animation = animation
                        activity.myPrefHelper
                        PremiumPrefs.setDialogShown(true)
                    }
                } else if (state?.message?.contains(Regex("Already owned this product! No need to purchase")) == true) {
                    activity.myPrefHelper
                    PremiumPrefs.setAppPurchased(true)
                }
            }
            // This branch has no "Already owned" case, so a restored purchase leaves this screen's
            // flag and views unchanged.
            5 -> { // BrowserActivity
                val activity = target as BrowserActivity
                val state = value as PremiumState?
                if (state?.message!!.contains(Regex("Successfully Purchased"))) {
                    if (activity.appState != null) { PremiumPrefs.setAppPurchased(true) }
                    // Three separate ad views are hidden for this screen, each independently of
                    // appState.
                    activity.binding.adContainer.visibility = View.GONE
                    activity.binding.adFrame.visibility = View.GONE
                    activity.binding.adBanner.visibility = View.GONE
                    if (activity.appState != null && !PremiumPrefs.isDialogShown()) {
                        activity.binding.premiumBadge.visibility = View.VISIBLE
                        val animation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in_out)
                        activity.binding.premiumBadge.animation = animation
                        if (activity.appState != null) { PremiumPrefs.setDialogShown(true) }
                    }
                }
            }
            6 -> { // CastingScreen
                val screen = target as CastingScreen
                val state = value as PremiumState?
                if (state?.message?.contains(Regex("Successfully Purchased")) == true) {
                    if (screen.castHelper != null) { PremiumPrefs.setAppPurchased(true) }
                    // binding is nullable here, so each access uses ?. and is skipped when binding
                    // is null.
                    screen.binding?.adContainer?.visibility = View.GONE
                    screen.binding?.upgradeIcon?.visibility = View.GONE
                    // Besides hiding the upgrade icon, clearAnimation detaches any animation set
                    // on it.
                    screen.binding?.upgradeIcon?.clearAnimation()
                    if (screen.castHelper != null && !PremiumPrefs.isDialogShown()) {
                        screen.binding?.premiumBadge?.visibility = View.VISIBLE
                        screen.binding?.premiumBadge?.animation = AnimationUtils.loadAnimation(screen, R.anim.zoom_in_out)
                        if (screen.castHelper != null) { PremiumPrefs.setDialogShown(true) }
                    }
                } else if (state?.message?.contains(Regex("Already owned this product! No need to purchase")) == true) {
                    if (screen.castHelper != null) PremiumPrefs.setAppPurchased(true)
                }
            }
            7 -> { // DiscoveryActivity
                val activity = target as DiscoveryActivity
                val state = value as PremiumState?
                if (state?.message!!.contains(Regex("Successfully Purchased"))) {
                    if (activity.connectionHelper != null) { PremiumPrefs.setAppPurchased(true) }
                    // frameContainer is hidden on success, and cardLayout is the view that
                    // receives the one-time animation.
                    activity.binding?.frameContainer?.visibility = View.GONE
                    if (activity.connectionHelper != null && !PremiumPrefs.isDialogShown()){
                        activity.binding?.cardLayout?.visibility = View.VISIBLE
                        activity.binding?.cardLayout?.animation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in)
                        if (activity.connectionHelper != null) { PremiumPrefs.setDialogShown(true) }
                    }
                } else if (StringUtils.matches("Already owned this product! No need to purchase", state?.message) && activity.connectionHelper != null) {
                    // As in type 1, the connectionHelper check is part of the else-if, so a null
                    // helper makes this message a no-op.
                    PremiumPrefs.setAppPurchased(true)
                }
            }
            8 -> { // MediaPlayerActivity
                val activity = target as MediaPlayerActivity
                val state = value as PremiumState?
                if (state?.message!!.contains(Regex("Successfully Purchased"))) {
                    if (activity.castManager != null) { PremiumPrefs.setAppPurchased(true) }
                    activity.binding?.adContainer?.visibility = View.GONE
                    // Both adContainer and adLayout are hidden, and each ?. chain is skipped on
                    // its own if binding is null.
                    activity.binding?.adLayout?.visibility = View.GONE
                    if (activity.castManager != null && !PremiumPrefs.isDialogShown()) {
                        activity.binding?.premiumBadge?.visibility = View.VISIBLE
                        activity.binding?.premiumBadge?.animation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in_out)
                        if (activity.castManager != null) { PremiumPrefs.setDialogShown(true) }
                    }
                } else if (StringUtils.matches("Already owned this product! No need to purchase", state?.message) && activity.castManager != null) {
                    PremiumPrefs.setAppPurchased(true)
                }
            }
            9 -> { // ChromeCastFunctionActivity
                val activity = target as ChromeCastFunctionActivity
                val state = value as PremiumState?
                if (state?.message!!.contains(Regex("Successfully Purchased"))) {
                    // Only the ad container is hidden; this screen shows no badge.
                    if (activity.settings != null) { PremiumPrefs.setAppPurchased(true) }
                    activity.binding.adContainer.visibility = View.GONE
                } else if (StringUtils.matches("Already owned this product! No need to purchase", state?.message)) {
                    if (activity.settings != null) PremiumPrefs.setAppPurchased(true)
                }
            }
            10 -> { // AllGamesList
                val activity = target as AllGamesList
                val state = value as PremiumState?
                if (state?.message!!.contains(Regex("Successfully Purchased"))) {
                    if (activity.adHelper != null) { PremiumPrefs.setAppPurchased(true) }
                    // getBinding() is called on every access rather than kept in a local, so each
                    // line reads the current binding.
                    activity.getBinding().footerLayout.visibility = View.GONE
                    if (activity.adHelper != null && !PremiumPrefs.isDialogShown()) {
                        activity.getBinding().badgeLayout.visibility = View.VISIBLE
                        activity.getBinding().badgeLayout.animation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in)
                        if (activity.adHelper != null) { PremiumPrefs.setDialogShown(true) }
                    }
                } else if (StringUtils.matches("Already owned this product! No need to purchase", state?.message) && activity.adHelper != null) {
                    PremiumPrefs.setAppPurchased(true)
                }
            }
            11 -> { // PremiumDialogThird
                val activity = target as PremiumDialogThird
                val state = value as PremiumState?
                if (state?.message!!.contains(Regex("Successfully Purchased"))) {
                    if (activity.premiumManager != null) { PremiumPrefs.setAppPurchased(true) }
                    // finish() closes this screen on success whatever premiumManager holds. The
                    // screen can therefore close even when the flag write above was skipped.
                    activity.finish()
                } else if (StringUtils.matches("Already owned this product! No need to purchase", state?.message) && activity.premiumManager != null) {
                    PremiumPrefs.setAppPurchased(true)
                }
            }
            12 -> { // MainOfferDialog
                val dialog = target as MainOfferDialog
                val state = value as PremiumState?
                if (state?.message!!.contains(Regex("Successfully Purchased"))) {
                    // Only a success message dismisses the dialog. "Already owned" and other
                    // messages leave it open and write no flag.
                    dialog.dialog?.dismiss()
                }
            }
            13 -> { // YearlyPlanDialog
                val dialog = target as YearlyPlanDialog
                val state = value as PremiumState?
                if (state?.message!!.contains(Regex("Successfully Purchased"))) {
                    // When dialog.dialog is null, the ?. call makes the dismiss a no-op.
                    dialog.dialog?.dismiss()
                }
            }
            14 -> { // ChannelActivity
                val activity = target as ChannelActivity
                // The state is passed to the screen as-is, null included, with no message check
                // here; all handling lives in onPurchaseStateChanged.
                val state = value as PremiumState?
                activity.onPurchaseStateChanged(state)
            }
            15 -> { // IptvCountriesActivity
                val activity = target as IptvCountriesActivity
                // The whole state, including null, is handed to onPremiumStatusChanged without
                // filtering.
                val state = value as PremiumState?
                activity.onPremiumStatusChanged(state)
            }
            16 -> { // IptvDiscoveryScreen
                val screen = target as IptvDiscoveryScreen
                // The whole state, including null, is handed to onPremiumStateChanged without
                // filtering.
                val state = value as PremiumState?
                screen.onPremiumStateChanged(state)
            }
            17 -> { // AlbumPhotosActivity
                val activity = target as AlbumPhotosActivity
                val state = value as PremiumState?
                if (state?.message!!.contains(Regex("Successfully Purchased"))) {
                    if (activity.premiumPrefs != null) { PremiumPrefs.setAppPurchased(true) }
                    // headerLayout is hidden even when premiumPrefs is null and the flag write
                    // above is skipped.
                    activity.binding.headerLayout.visibility = View.GONE
                } else if (StringUtils.matches("Already owned this product! No need to purchase", state?.message)) {
                    if (activity.premiumPrefs != null) PremiumPrefs.setAppPurchased(true)
                }
            }
            18 -> { // PhotosActivity
                val activity = target as PhotosActivity
                val state = value as PremiumState?
                if (state?.message!!.contains(Regex("Successfully Purchased"))) {
                    if (activity.premiumPrefs != null) { PremiumPrefs.setAppPurchased(true) }
                    activity.binding.statusLayout.visibility = View.GONE
                    // The overlay animates once, and only when premiumPrefs is set and no other
                    // screen has already set the dialog-shown flag.
                    if (activity.premiumPrefs != null && !PremiumPrefs.isDialogShown()) {
                        activity.binding.overlayView.visibility = View.VISIBLE
                        activity.binding.overlayView.animation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in_out)
                        if (activity.premiumPrefs != null) { PremiumPrefs.setDialogShown(true) }
                    }
                } else if (StringUtils.matches("Already owned this product! No need to purchase", state?.message)) {
                    if (activity.premiumPrefs != null) PremiumPrefs.setAppPurchased(true)
                }
            }
            19 -> { // ScreenMirrorActivity
                val activity = target as ScreenMirrorActivity
                // value must be a ScreenMirrorState here, and the !! on the next line throws on
                // null. Other ScreenMirrorState subtypes pass this cast but fail the is-check
                // below, so they are ignored.
                val mirrorState = value as ScreenMirrorState?
                val current = mirrorState!!
                // Only redraw the start button when a new button state arrives
                if (current is ScreenMirrorButtonState && activity.lastState != current) {
                    // The label follows isMirroring, and the contentDescription set further down
                    // uses the same pair of strings. This keeps the visible text and the
                    // accessibility text in step.
                    activity.binding?.startButton?.text =
                        if (current.isMirroring) activity.getString(2131951753) else activity.getString(2131951752)
                    // The line above tolerated a null binding with ?., but this !! throws if
                    // binding is null, so the rest of the redraw requires it.
                    val button = activity.binding!!.startButton
                    button.visibility = View.VISIBLE
                    // Enabled is the inverse of isDisabled; a disabled state still leaves the
                    // button visible.
                    button.isEnabled = !current.isDisabled
                    // The text color is chosen by isDisabled, and the drawable loaded in the
                    // if/else becomes the background after it.
                    val drawable: Drawable?
                    if (current.isDisabled) {
                        activity.binding?.startButton?.setTextColor(ContextCompat.getColor(activity, 2131100601))
                        drawable = ContextCompat.getDrawable(activity, 2131231137)
                    } else {
                        activity.binding?.startButton?.setTextColor(ContextCompat.getColor(activity, 2131100706))
                        drawable = ContextCompat.getDrawable(activity, 2131231137)
                    }
                    button.background = drawable
                    // The event is logged on every redraw, that is, each time a state different
                    // from lastState arrives, not on click.
                    AppUtils.logEvent(activity, "web_browser_start_btn")
                    val description: String
                    if (current.isMirroring) {
                        // The listener mode follows isMirroring: 2 while mirroring, 3 otherwise.
                        // Replacing the listener on each redraw keeps the click action matched to
                        // the label.
                        button.setOnClickListener(ClickCallback(activity, 2))
                        description = activity.getString(2131951753)
                    } else {
                        button.setOnClickListener(ClickCallback(activity, 3))
                        description = activity.getString(2131951752)
                    }
                    button.contentDescription = description
                    // lastState is stored last, so an emission equal to this one is skipped by the
                    // check at the top. If any step above throws, lastState keeps its old value
                    // and the next emission redraws again.
                    activity.lastState = current
                }
            }
            20 -> { // AlbumVideosActivity
                val activity = target as AlbumVideosActivity
                val state = value as PremiumState?
                if (state?.message!!.contains(Regex("Successfully Purchased"))) {
                    // The header is hidden before the flag is written; the flag write depends on
                    // appConfig being non-null.
                    activity.binding.headerLayout.visibility = View.GONE
                    if (activity.appConfig != null) { PremiumPrefs.setAppPurchased(true) }
                } else {
                    // Unlike every other branch, any message that is not a success clears both the
                    // purchased and the purchased-forever flags when appConfig is set. For
                    // example, an "Already owned this product!" emission sets both flags to false
                    // here.
                    if (activity.appConfig != null) PremiumPrefs.setAppPurchased(false)
                    if (activity.appConfig != null) PremiumPrefs.setAppPurchasedForever(false)
                }
            }
            21 -> { // VideosActivity
                val activity = target as VideosActivity
                val state = value as PremiumState?
                if (state?.message!!.contains(Regex("Successfully Purchased"))) {
                    if (activity.myPrefHelper != null) { PremiumPrefs.setAppPurchased(true) }
                    activity.binding.statusLayout.visibility = View.GONE
                    // The overlay gets the zoom_in_out animation once, gated on both myPrefHelper
                    // and the shared dialog-shown flag.
                    if (activity.myPrefHelper != null && !PremiumPrefs.isDialogShown()) {
                        activity.binding.overlayView.visibility = View.VISIBLE
                        activity.binding.overlayView.animation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in_out)
                        if (activity.myPrefHelper != null) { PremiumPrefs.setDialogShown(true) }
                    }
                } else if (StringUtils.matches("Already owned this product! No need to purchase", state?.message)) {
                    if (activity.myPrefHelper != null) PremiumPrefs.setAppPurchased(true)
                }
            }
            22 -> { // CustomBrowserActivity
                val activity = target as CustomBrowserActivity
                val state = value as PremiumState?
                if (state?.message!!.contains(Regex("Successfully Purchased"))) {
                    if (activity.sessionManager != null) { PremiumPrefs.setAppPurchased(true) }
                    // bannerContainer is the ad view hidden for this screen, whether or not
                    // sessionManager is set.
                    activity.binding.bannerContainer.visibility = View.GONE
                    if (activity.sessionManager != null && !PremiumPrefs.isDialogShown()) {
                        activity.binding.premiumBadge.visibility = View.VISIBLE
                        activity.binding.premiumBadge.animation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in_out)
                        if (activity.sessionManager != null) { PremiumPrefs.setDialogShown(true) }
                    }
                } else if (StringUtils.matches("Already owned this product! No need to purchase", state?.message) && activity.sessionManager != null) {
                    // The sessionManager check is part of the else-if, so with it null an "Already
                    // owned" message does nothing.
                    PremiumPrefs.setAppPurchased(true)
                }
            }
            23 -> { // LoadWebsiteForCasting
                val activity = target as LoadWebsiteForCasting
                // This branch uses the null-safe match, so a null state or message changes
                // nothing.
                val state = value as PremiumState?
                if (state?.message?.contains(Regex("Successfully Purchased")) == true) {
                    if (activity.sessionManager != null) { PremiumPrefs.setAppPurchased(true) }
                    activity.binding.adContainer.visibility = View.GONE
                    if (activity.sessionManager != null && !PremiumPrefs.isDialogShown()) {
                        activity.binding.premiumBadge.visibility = View.VISIBLE
                        activity.binding.premiumBadge.animation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in_out)
                        if (activity.sessionManager != null) { PremiumPrefs.setDialogShown(true) }
                    }
                } else if (state?.message?.contains(Regex("Already owned this product! No need to purchase")) == true) {
                    if (activity.sessionManager != null) PremiumPrefs.setAppPurchased(true)
                }
            }
            else -> { // AllSavedDrawings
                // Every type not matched above arrives here, so a target of another class fails at
                // this cast with ClassCastException.
                val activity = target as AllSavedDrawings
                val state = value as PremiumState?
                if (state?.message!!.contains(Regex("Successfully Purchased"))) {
                    if (activity.sessionManager != null) { PremiumPrefs.setAppPurchased(true) }
                    // toolbarLayout is hidden on success, and statusLayout is the view that
                    // receives the one-time zoom_in animation.
                    activity.binding.toolbarLayout.visibility = View.GONE
                    if (activity.sessionManager != null && !PremiumPrefs.isDialogShown()) {
                        activity.binding.statusLayout.visibility = View.VISIBLE
                        activity.binding.statusLayout.animation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in)
                        if (activity.sessionManager != null) { PremiumPrefs.setDialogShown(true) }
                    }
                } else if (StringUtils.matches("Already owned this product! No need to purchase", state?.message) && activity.sessionManager != null) {
                    // The flag is written only when the message passes StringUtils.matches and
                    // sessionManager is non-null; no view changes here.
                    PremiumPrefs.setAppPurchased(true)
                }
            }
        }
    }
}
