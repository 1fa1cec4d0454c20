/*
 * Shows a full-screen purchase dialog in one of two layouts, fills its price labels from prices
 * stored in PremiumPrefs, and hands the buy tap to one of two BillingManager instances. The
 * presenter is also the callback target of both managers. Through those callbacks it records SKU
 * details and writes the subscription and forever-purchase flags into PremiumPrefs. The buy action
 * reads subscriptionType when tapped, so the plan requested is the one last passed to
 * onSubscribed, or the annual default. Unless dialogShowOnStart is true, each show call also
 * subscribes the dialog to connectivity changes, and an online signal dismisses it.
 */
package app.pro

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import app.callbacks2.DeferredActionRunnable
import app.dialog.BaseActivity
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.prefs.ThrottledClickListener
import app.ui.binding.ProPlanDialogBinding
import app.ui.binding.ProScreenBinding
import com.android.billingclient.api.SkuDetails
import com.bumptech.glide.Glide
import com.pelvalix.mirroring.cast.tv.R

class SubscriptionDialogPresenter(private val activity: BaseActivity) : AdPresenter, InAppPurchaseListener2 {
    /**
     * Both purchase actions branch on this value. It starts as the annual plan and is replaced
     * only by onSubscribed. Tapping a plan card restyles views and leaves it unchanged.
     */
    var subscriptionType = "screen_mirroring_annually"
    var planLabel: String = "Yearly"
    /**
     * Used only as a gate. Every PremiumPrefs call in this class is a static call that runs only
     * while this reference is non-null. Both show methods refresh it from the current activity
     * before reading prices.
     */
    private var subscriptionManager: PremiumPrefs? = PremiumPrefs.getInstance(activity)
    /**
     * Each manager receives the presenter through a different listener type: AdPresenter here and
     * InAppPurchaseListener2 below. The purchase actions send SELECT_INAPPS taps to this one and
     * SELECT_SUBSCRIPTIONS taps to subscriptionHelper.
     */
    val inAppHelper: BillingManager = BillingManager(activity, this as AdPresenter)
    val subscriptionHelper: BillingManager = BillingManager(activity, this as InAppPurchaseListener2)
    /**
     * Filled by onMonthlyPlan, onAnnuallyPlan and setSkuDetails respectively. Each one stays null
     * until its callback has run.
     */
    var monthlySku: SkuDetails? = null
    var annualSku: SkuDetails? = null
    var lifetimeSku: SkuDetails? = null

    override fun onMonthlyPlan(sku: SkuDetails) {
        monthlySku = sku
    }

    override fun onAnnuallyPlan(sku: SkuDetails) {
        annualSku = sku
    }

    /**
     * The lifetime SKU arrives through this generic setter rather than a plan-named callback like
     * the other two.
     */
    override fun setSkuDetails(sku: SkuDetails) {
        lifetimeSku = sku
    }

    /**
     * Records a one-time purchase. The analytics event is logged even when the gate is null, but
     * the forever flag is set only when it is non-null. This flag is kept apart from the
     * subscription flag that onSubscribed sets.
     */
    override fun enableAds() {
        AppUtils.logFirebaseEvent(activity, "pro_screen_1_successful_purchased")
        if (subscriptionManager!=null) {
            PremiumPrefs.setAppPurchasedForever(true)
        }
    }

    override fun onWeeklyPlan(sku: SkuDetails) {
    }

    override fun onAnnuallyPlanSecond(sku: SkuDetails) {
    }

    override fun onAnnuallyNoTrialPlan(sku: SkuDetails) {
    }

    /**
     * Besides setting the subscription flag, this stores the plan string that both purchase
     * actions branch on. A string that matches none of the Constants.SCREEN_MIRRORING_* cases
     * makes the buy button do nothing.
     */
    override fun onSubscribed(subscriptionType: String) {
        AppUtils.logFirebaseEvent(activity, "pro_screen_1_successful_subscribed")
        if (subscriptionManager!=null) {
            PremiumPrefs.setAppPurchased(true)
        }
        this.subscriptionType = subscriptionType
    }

    /**
     * Only the subscription flag is cleared here. A forever purchase recorded by enableAds
     * stays set.
     */
    override fun onUnsubscribed() {
        if (subscriptionManager!=null)  {
            PremiumPrefs.setAppPurchased(false)
        }
    }

    /**
     * Counterpart of enableAds: it clears only the forever flag and leaves the subscription flag
     * as it is.
     */
    override fun disableAds() {
        if (subscriptionManager!=null)  {
            PremiumPrefs.setAppPurchasedForever(false)
        }
    }

     /**
      * Builds the large layout. purchaseButtonSelectedType chooses the billing manager used by the
      * buy button, isNotifyStatus goes to the cancel listener, and dialogShowOnStart = true skips
      * the connectivity observer. Everything after inflation runs inside one try block, so any
      * exception there is logged and no dialog is shown.
      */
     fun showProScreenDialog(activity: BaseActivity, purchaseButtonSelectedType: Int, isNotifyStatus: Boolean = true, dialogShowOnStart : Boolean = false) {
        val bind: ProPlanDialogBinding = ProPlanDialogBinding.inflate(activity.layoutInflater)
        subscriptionManager = PremiumPrefs.getInstance(activity)
        // The event name carries the calling activity's simple class name, so the same screen is
        // counted per host activity.
        AppUtils.logFirebaseEvent(activity, "pro_screen_1_" + activity.javaClass.simpleName)
        try {
            val dialog = Dialog(activity)
            try {
                // A transparent window background lets the layout's own drawable and rounded
                // shapes show. A failure here is ignored and setup continues.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            } catch ( ignore : Exception){
            }
            // Android requires window features to be requested before content is set, so this call
            // must stay ahead of setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(bind.root)
            try {
                // The layout is applied after the content view so the dialog fills the screen
                // instead of wrapping its content.
                dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                dialog.window!!.setWindowAnimations(R.style.OutInDialogAnimation)
            } catch (ignore : Exception){

            }
            // Posts the binding, with the value 3, to run once on the main thread three seconds
            // after setup. The compact layout passes 4 to the same runnable.
            val handler = Handler(Looper.getMainLooper())
            val runnable = DeferredActionRunnable(bind, 3)
            handler.postDelayed(runnable, 3000)
            // LinkMovementMethod makes link spans inside these texts clickable. The click
            // listeners set further down also open the full screens.
            bind.tvTermsService.movementMethod = LinkMovementMethod.getInstance()
            bind.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
            val imageRequest = Glide.with(activity).load(R.drawable.ic_gog_logo)
            imageRequest.into(bind.ivProSubScreenLogo)
            val animShake = AnimationUtils.loadAnimation(activity, R.anim.shake)
            // Starts the shake animation on the buy button as soon as the dialog is built.
            bind.tvBuyPurchase.startAnimation(animShake)
            // TextUtils.isEmpty treats null as empty. A missing gate or an empty stored monthly
            // price therefore takes the else branch. When a monthly price is stored, the deals
            // text is filled with all three stored prices exactly as they are held.
            if (!TextUtils.isEmpty(if(subscriptionManager!=null) PremiumPrefs.getMonthlyPrice() else null)) {
                @SuppressLint("SetTextI18n")
                val monthlySpecCalc = "${if(subscriptionManager!=null) PremiumPrefs.getMonthlyPrice() else null}${activity.resources.getString(R.string.month)}"
                bind.tvMonthlySpecCalc.text = monthlySpecCalc
                val getSpecialDeals = activity.getString(R.string.strGetSpecialDeals,if(subscriptionManager!=null)  PremiumPrefs.getMonthlyPrice() else null,if(subscriptionManager!=null) PremiumPrefs.getAnnuallyPrice() else null, if(subscriptionManager!=null) PremiumPrefs.getLifetimePrice() else null)
                bind.tvGetSpecialDeals.text = getSpecialDeals
            } else {
                // Fixed fallback texts, used only when no monthly price is available.
                val getSpecialDeals = activity.getString(R.string.strGetSpecialDeals,"$6.50/month","$20.00/year", "25.00" )
                bind.tvGetSpecialDeals.text = getSpecialDeals
            }
            // When no annual price is stored, this label keeps whatever text the layout defines.
            if (!TextUtils.isEmpty(if(subscriptionManager!=null) PremiumPrefs.getAnnuallyPrice() else null)) {
                @SuppressLint("SetTextI18n")
                val annualSpecCalc = "${if(subscriptionManager!=null) PremiumPrefs.getAnnuallyPrice() else null}${activity.resources.getString(R.string.year)}"
                bind.tvAnnualSpecCalc.text = annualSpecCalc
            }
            // Example: with a stored "$59.99", stripping everything but digits and dots gives
            // 59.99, and 59.99/12 = 4.999, which truncates to 4. The first run of non-digits is
            // "$", so the label reads "($4.00" plus the per-month suffix and ")". If the stripped
            // text does not parse as a float, toFloat throws, and the outer catch stops the whole
            // dialog before it is shown.
            if (!TextUtils.isEmpty(if(subscriptionManager!=null) PremiumPrefs.getAnnuallyPrice() else null)) {
                val getAnnualPriceNum = if(subscriptionManager!=null) PremiumPrefs.getAnnuallyPrice() else null
                // Yearly price spread over twelve months, cut to whole units
                val numericValue = getAnnualPriceNum?.let {
                    if(subscriptionManager!=null){
                        it.replace("[^0-9.]".toRegex(), "").toFloat()/12
                    } else {
                        null
                    }
                }?.toInt()
                @SuppressLint("SetTextI18n")
                val annualPrice = "(${getAnnualPriceNum?.let { Regex("[^\\d]+").find(it)?.value }}${numericValue}.00${activity.getString(R.string.strPerMonth)})"
                bind.tvAnnualPrice.text = annualPrice
                @SuppressLint("SetTextI18n")
                val strAnnualPricePayment = "${activity.getString(R.string.strBilledAs)} ${if(subscriptionManager!=null) PremiumPrefs.getAnnuallyPrice() else null}/${activity.getString(
                    R.string.strYear)}"
                bind.tvBuyPurchase.text = strAnnualPricePayment
            }
            if (!TextUtils.isEmpty(if(subscriptionManager!=null) PremiumPrefs.getLifetimePrice() else null)) {
                @SuppressLint("SetTextI18n")
                val lifetimeSpecCalc = "${if(subscriptionManager!=null) PremiumPrefs.getLifetimePrice() else null}${activity.resources.getString(R.string.life)}"
                bind.tvLifetimeSpecCalc.text = lifetimeSpecCalc
            }
            // Cancel behaviour depends on isNotifyStatus. See DialogClickListener.
            bind.ivCancel.setOnClickListener(DialogClickListener(isNotifyStatus, activity, dialog))
            // Card indexes: 0 is annual, 1 is monthly, 2 is lifetime. These listeners only restyle
            // the cards.
            bind.clAnnual.setOnClickListener(ProPlanClickListener(0, bind, activity))
            bind.clMonthly.setOnClickListener(ProPlanClickListener(1, bind, activity))
            bind.clLifetime.setOnClickListener(ProPlanClickListener(2, bind, activity))
            val purchaseClickAction = PurchaseClickAction(activity, purchaseButtonSelectedType, dialog)
            // The throttling wrapper sits between the tap and the purchase dispatch, so rapid
            // repeated taps go through it before run is called.
            bind.tvBuyPurchase.setOnClickListener(ThrottledClickListener(purchaseClickAction::run))
            // Codes 0 and 1 belong to this layout. The compact layout uses 2 and 3 for the same
            // two screens.
            bind.tvTermsService.setOnClickListener(ActivityClickListener(activity, 0))
            bind.tvPrivacy.setOnClickListener(ActivityClickListener(activity, 1))
            dialog.show()
            // Cancelable is turned off after show, so back presses and outside taps do not close
            // the dialog. Within this class, dismissal comes only from the cancel listener or the
            // connectivity observer.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            if(!dialogShowOnStart){
                // The observer is bound to the activity's lifecycle and captures this dialog.
                // Every call to the show method adds another observer. An online value dismisses
                // the dialog if it is still showing; an offline value does nothing.
                ConnectionStatusHolder.connectionStatus.observe(activity, Observer {isOnline : Boolean ->
                    if(isOnline){
                        if(dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                })
            }
        } catch (e: Exception) {
            // Exceptions are printed and logged, and the caller is not told that the dialog failed
            // to appear.
            e.printStackTrace()
            Log.d("TAG", "subscriptionDialog: $e")
        }
    }

    /**
     * Dispatches the buy tap in two steps. The current subscriptionType chooses the SUBSCRIPTION_*
     * product constant. The button type then chooses the manager: subscriptionHelper with
     * isSubscription = true, or inAppHelper with isSubscription = false. An unmatched plan or
     * button type falls through and does nothing.
     */
    private inner class PurchaseClickAction(val activity: BaseActivity, val purchaseButtonSelectedType: Int, private val dialog: Dialog?) : Runnable {
        override fun run() {
            when (subscriptionType) {
                Constants.SCREEN_MIRRORING_MONTHLY -> {
                    when(purchaseButtonSelectedType) {
                        Constants.SELECT_SUBSCRIPTIONS -> {
                            // The connectivity check runs before any billing call. When offline, a
                            // toast is the only effect, and a later tap checks again.
                            if (AppUtils.isInternetAvailable(activity)) {
                                subscriptionHelper.subscribe(activity, Constants.SUBSCRIPTION_MONTHLY, isSubscription = true)
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.str_no_internet), Toast.LENGTH_SHORT).show()
                            }
                        }
                        Constants.SELECT_INAPPS ->  {
                            if (AppUtils.isInternetAvailable(activity)) {
                                inAppHelper.subscribe(activity, Constants.SUBSCRIPTION_MONTHLY, isSubscription = false)
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.str_no_internet), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }

                // Under the same button type, each plan branch differs only in the product
                // constant it passes.
                Constants.SCREEN_MIRRORING_ANNUALLY -> {
                    when(purchaseButtonSelectedType) {
                        Constants.SELECT_SUBSCRIPTIONS -> {
                            if (AppUtils.isInternetAvailable(activity)) {
                                subscriptionHelper.subscribe(activity, Constants.SUBSCRIPTION_ANNUALLY, isSubscription = true)
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.str_no_internet), Toast.LENGTH_SHORT).show()
                            }
                        }
                        Constants.SELECT_INAPPS ->  {
                            if (AppUtils.isInternetAvailable(activity)) {
                                inAppHelper.subscribe(activity, Constants.SUBSCRIPTION_ANNUALLY, isSubscription = false)
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.str_no_internet), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }

                // The lifetime product follows the same rule as the others: the subscriptions
                // button passes isSubscription = true, and the in-app button passes false.
                Constants.SCREEN_MIRRORING_LIFETIME -> {
                    when(purchaseButtonSelectedType) {
                        Constants.SELECT_SUBSCRIPTIONS -> {
                            if (AppUtils.isInternetAvailable(activity)) {
                                subscriptionHelper.subscribe(activity, Constants.SUBSCRIPTION_LIFETIME, isSubscription = true)
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.str_no_internet), Toast.LENGTH_SHORT).show()
                            }
                        }
                        Constants.SELECT_INAPPS ->  {
                            if (AppUtils.isInternetAvailable(activity)) {
                                inAppHelper.subscribe(activity, Constants.SUBSCRIPTION_LIFETIME, isSubscription = false)
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.str_no_internet), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                else -> {

                }
            }
        }

    }

    /**
     * Gives the tapped card the selected background and the other two the unselected one, then
     * shows only the matching buy label. Plan types outside 0 to 2 change nothing.
     */
    private inner class ProPlanClickListener(private val planType: Int, private val bind: ProPlanDialogBinding, private val activity: BaseActivity): View.OnClickListener {
        override fun onClick(v: View?) {
            when(planType) {
                0 -> {
                    bind.clMonthly.background = AppCompatResources.getDrawable(activity, R.drawable.bg_un_selected_plan_item)
                    bind.clAnnual.background = AppCompatResources.getDrawable(activity, R.drawable.bg_selected_plan_item)
                    bind.clLifetime.background = AppCompatResources.getDrawable(activity, R.drawable.bg_un_selected_plan_item)
                    // The best-plan tag is VISIBLE only for the annual card. The other cases use
                    // INVISIBLE rather than GONE, so the tag keeps its space and the cards do not
                    // shift.
                    bind.tvBestPlan.visibility = View.VISIBLE
                    bind.tvBuyMonthly.visibility = View.GONE
                    bind.tvBuyAnnual.visibility = View.VISIBLE
                    bind.tvBuyLifetime.visibility = View.GONE
                }
                1 -> {
                    bind.clMonthly.background = AppCompatResources.getDrawable(activity, R.drawable.bg_selected_plan_item)
                    bind.clAnnual.background = AppCompatResources.getDrawable(activity, R.drawable.bg_un_selected_plan_item)
                    bind.clLifetime.background = AppCompatResources.getDrawable(activity, R.drawable.bg_un_selected_plan_item)
                    bind.tvBestPlan.visibility = View.INVISIBLE
                    bind.tvBuyMonthly.visibility = View.VISIBLE
                    bind.tvBuyAnnual.visibility = View.GONE
                    bind.tvBuyLifetime.visibility = View.GONE
                }
                2 -> {
                    bind.clMonthly.background = AppCompatResources.getDrawable(activity, R.drawable.bg_un_selected_plan_item)
                    bind.clAnnual.background = AppCompatResources.getDrawable(activity, R.drawable.bg_un_selected_plan_item)
                    bind.clLifetime.background = AppCompatResources.getDrawable(activity, R.drawable.bg_selected_plan_item)
                    bind.tvBestPlan.visibility = View.INVISIBLE
                    bind.tvBuyMonthly.visibility = View.GONE
                    bind.tvBuyAnnual.visibility = View.GONE
                    bind.tvBuyLifetime.visibility = View.VISIBLE
                }


            }

        }
    }

    /**
     * Codes 0 and 2 open TermsOfService, and codes 1 and 3 open PrivacyPolicy, so each layout has
     * its own pair of codes for the same screens. Any other code does nothing. The multiple-tap
     * guard runs after the activity has started.
     */
    private inner class ActivityClickListener(private val activity: BaseActivity, private val clickType: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            when(clickType) {
                0, 2 -> {
                    activity.startActivity(Intent(activity, TermsOfService::class.java))
                    AppUtils.avoidMultipleTaps()
                }
                1, 3 -> {
                    activity.startActivity(Intent(activity, PrivacyPolicy::class.java))
                    AppUtils.avoidMultipleTaps()
                }
            }

        }
    }

    /**
     * When isCloseScreen is true, closing is handed to AppUtils.clickBothActivity together with
     * the dialog. Otherwise the dialog is dismissed here. Both show methods pass a non-null
     * dialog, so the non-null assertion holds for them.
     */
    private inner class DialogClickListener(private val isCloseScreen: Boolean, private val activity: BaseActivity, private val dialog: Dialog?) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (isCloseScreen) {
                AppUtils.clickBothActivity(activity, false,
                    dialog
                )
            } else {
                dialog!!.dismiss()
            }
        }
    }

    /**
     * The compact layout's version of the card styling, with the binding first and the plan type
     * last. Here the discount label is VISIBLE only for annual and GONE for the others, so the
     * layout reflows when it hides.
     */
    private inner class PlanTabClickListener(private val compactBind: ProScreenBinding, private val activity: BaseActivity, private val planType: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            when(planType) {
                0 -> {
                    compactBind.clMonthly.background = AppCompatResources.getDrawable(activity,
                        R.drawable.bg_un_selected_compact_plan_item)
                    compactBind.clAnnual.background = AppCompatResources.getDrawable(activity,
                        R.drawable.bg_selected_compact_plan_item)
                    compactBind.clLifetime.background = AppCompatResources.getDrawable(activity,
                        R.drawable.bg_un_selected_compact_plan_item)
                    compactBind.tvBuyAnnual.visibility = View.VISIBLE
                    compactBind.tvBuyMonthly.visibility = View.GONE
                    compactBind.tvBuyLifetime.visibility = View.GONE
                    compactBind.tvRenew80Discount.visibility = View.VISIBLE
                }
                1 -> {
                    compactBind.clMonthly.background = AppCompatResources.getDrawable(activity,
                        R.drawable.bg_selected_compact_plan_item)
                    compactBind.clAnnual.background = AppCompatResources.getDrawable(activity,
                        R.drawable.bg_un_selected_compact_plan_item)
                    compactBind.clLifetime.background = AppCompatResources.getDrawable(activity,
                        R.drawable.bg_un_selected_compact_plan_item)
                    compactBind.tvBuyMonthly.visibility = View.VISIBLE
                    compactBind.tvBuyAnnual.visibility = View.GONE
                    compactBind.tvBuyLifetime.visibility = View.GONE
                    compactBind.tvRenew80Discount.visibility = View.GONE
                }
                2 -> {
                    compactBind.clMonthly.background = AppCompatResources.getDrawable(activity,
                        R.drawable.bg_un_selected_compact_plan_item)
                    compactBind.clAnnual.background = AppCompatResources.getDrawable(activity,
                        R.drawable.bg_un_selected_compact_plan_item)
                    compactBind.clLifetime.background = AppCompatResources.getDrawable(activity,
                        R.drawable.bg_selected_compact_plan_item)
                    compactBind.tvBuyLifetime.visibility = View.VISIBLE
                    compactBind.tvBuyMonthly.visibility = View.GONE
                    compactBind.tvBuyAnnual.visibility = View.GONE
                    compactBind.tvRenew80Discount.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Runs the same steps in the same order as showProScreenDialog, but for the compact binding.
     * It uses different view ids, a different logo, the value 4 for the delayed runnable, link
     * codes 2 and 3, and its own purchase action. A change to one show method usually needs the
     * same change in the other.
     */
    fun showCompactProScreenDialog(activity: BaseActivity, purchaseButtonSelectedType: Int, isNotifyStatus: Boolean = true,
                                   dialogShowOnStart : Boolean = false) {
        val compactBind: ProScreenBinding = ProScreenBinding.inflate(activity.layoutInflater)
        subscriptionManager = PremiumPrefs.getInstance(activity)
        AppUtils.logFirebaseEvent(activity, "pro_screen_1_" + activity.javaClass.simpleName)
        try {
            val dialog = Dialog(activity)
            try {
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            } catch ( ignore : Exception){
            }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(compactBind.root)
            try {
                dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                dialog.window!!.setWindowAnimations(R.style.OutInDialogAnimation)
            } catch (ignore : Exception){

            }
            val handler = Handler(Looper.getMainLooper())
            // Same three-second one-shot post as the large layout, passing 4 instead of 3.
            val runnable = DeferredActionRunnable(compactBind, 4)
            handler.postDelayed(runnable, 3000)
            compactBind.tvTermsService.movementMethod = LinkMovementMethod.getInstance()
            compactBind.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
            // Loads the logo drawable for the compact layout.
            val imageRequest = Glide.with(activity).load(R.drawable.ic_pro_screen_logo)
            imageRequest.into(compactBind.ivProSubScreenLogo)
            val animShake = AnimationUtils.loadAnimation(activity, R.anim.shake)
            compactBind.tvBuyPurchase.startAnimation(animShake)
            // Same rule as the large layout: a null or empty monthly price selects the fixed
            // fallback deals text.
            if (!TextUtils.isEmpty(if(subscriptionManager!=null) PremiumPrefs.getMonthlyPrice() else null)) {
                @SuppressLint("SetTextI18n")
                val monthlySpecCalc = "${if(subscriptionManager!=null) PremiumPrefs.getMonthlyPrice() else null}${activity.resources.getString(R.string.month)}"
                compactBind.tvMonthlySpecDeals.text = monthlySpecCalc
                val getSpecialDeals = activity.getString(R.string.strGetSpecialDeals,if(subscriptionManager!=null)  PremiumPrefs.getMonthlyPrice() else null,if(subscriptionManager!=null) PremiumPrefs.getAnnuallyPrice() else null, if(subscriptionManager!=null) PremiumPrefs.getLifetimePrice() else null)
                compactBind.tvGetSpecialDeal.text = getSpecialDeals
            } else {
                val getSpecialDeals = activity.getString(R.string.strGetSpecialDeals,"$6.50/month","$20.00/year", "25.00" )
                compactBind.tvGetSpecialDeal.text = getSpecialDeals
            }
            if (!TextUtils.isEmpty(if(subscriptionManager!=null) PremiumPrefs.getAnnuallyPrice() else null)) {
                @SuppressLint("SetTextI18n")
                val annualSpecCalc = "${if(subscriptionManager!=null) PremiumPrefs.getAnnuallyPrice() else null}${activity.resources.getString(R.string.year)}"
                compactBind.tvAnnualYearSpecDeals.text = annualSpecCalc
            }
            // Same per-month derivation as the large layout. A stored "$59.99" gives "($4.00" plus
            // the per-month suffix and ")". An unparseable number throws into the outer catch.
            if (!TextUtils.isEmpty(if(subscriptionManager!=null) PremiumPrefs.getAnnuallyPrice() else null)) {
                val getAnnualPriceNum = if(subscriptionManager!=null) PremiumPrefs.getAnnuallyPrice() else null
                // Yearly price spread over twelve months, cut to whole units
                val numericValue = getAnnualPriceNum?.let {
                    if(subscriptionManager!=null){
                        it.replace("[^0-9.]".toRegex(), "").toFloat()/12
                    } else {
                        null
                    }
                }?.toInt()
                @SuppressLint("SetTextI18n")
                val annualPrice = "(${getAnnualPriceNum?.let { Regex("[^\\d]+").find(it)?.value }}${numericValue}.00${activity.getString(R.string.strPerMonth)})"
                compactBind.tvAnnualYearPrice.text = annualPrice
                @SuppressLint("SetTextI18n")
                val strAnnualPricePayment = "${activity.getString(R.string.strBilledAs)} ${if(subscriptionManager!=null) PremiumPrefs.getAnnuallyPrice() else null}/${activity.getString(
                    R.string.strYear)}"
                // As in the large layout, the buy text changes only when an annual price is
                // stored.
                compactBind.tvBuyPurchase.text = strAnnualPricePayment
            }
            if (!TextUtils.isEmpty(if(subscriptionManager!=null) PremiumPrefs.getLifetimePrice() else null)) {
                @SuppressLint("SetTextI18n")
                val lifetimeSpecCalc = "${if(subscriptionManager!=null) PremiumPrefs.getLifetimePrice() else null}${activity.resources.getString(R.string.life)}"
                compactBind.tvLifetimeSpecDeals.text = lifetimeSpecCalc
            }
            // The cancel listener is shared with the large layout and behaves the same way.
            compactBind.ivCancel.setOnClickListener(DialogClickListener(isNotifyStatus, activity, dialog))
            compactBind.clAnnual.setOnClickListener(PlanTabClickListener(compactBind, activity, 0))
            compactBind.clMonthly.setOnClickListener(PlanTabClickListener(compactBind, activity, 1))
            compactBind.clLifetime.setOnClickListener(PlanTabClickListener(compactBind, activity, 2))
            val purchaseClickAction = PurchaseCompactClickAction(activity, purchaseButtonSelectedType, dialog)
            // The buy button is throttled the same way as in the large layout, through a method
            // reference to the compact action.
            compactBind.tvBuyPurchase.setOnClickListener(ThrottledClickListener(purchaseClickAction::run))
            compactBind.tvTermsService.setOnClickListener(ActivityClickListener(activity, 2))
            compactBind.tvPrivacy.setOnClickListener(ActivityClickListener(activity, 3))
            dialog.show()
            // Same ordering as the large layout: show first, then turn off back-press and
            // outside-touch dismissal.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // Adds another lifecycle-bound observer on each call. An online value dismisses this
            // compact dialog if it is still showing.
            if(!dialogShowOnStart){
                ConnectionStatusHolder.connectionStatus.observe(activity, Observer {isOnline : Boolean ->
                    if(isOnline){
                        if(dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("TAG", "subscriptionDialog: $e")
        }
    }

    /**
     * Maps plans and button types exactly as PurchaseClickAction does, branch for branch, so any
     * change to one mapping has to be repeated in the other. subscriptionType is read at tap time.
     */
    private inner class PurchaseCompactClickAction(val activity: BaseActivity, val purchaseButtonSelectedType: Int, private val dialog: Dialog?) : Runnable {
        override fun run() {
            when (subscriptionType) {
                Constants.SCREEN_MIRRORING_MONTHLY -> {
                    when(purchaseButtonSelectedType) {
                        Constants.SELECT_SUBSCRIPTIONS -> {
                            // Offline taps show only a toast, and each tap checks connectivity
                            // again.
                            if (AppUtils.isInternetAvailable(activity)) {
                                subscriptionHelper.subscribe(activity, Constants.SUBSCRIPTION_MONTHLY, isSubscription = true)
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.str_no_internet), Toast.LENGTH_SHORT).show()
                            }
                        }
                        Constants.SELECT_INAPPS ->  {
                            if (AppUtils.isInternetAvailable(activity)) {
                                inAppHelper.subscribe(activity, Constants.SUBSCRIPTION_MONTHLY, isSubscription = false)
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.str_no_internet), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }

                Constants.SCREEN_MIRRORING_ANNUALLY -> {
                    when(purchaseButtonSelectedType) {
                        Constants.SELECT_SUBSCRIPTIONS -> {
                            if (AppUtils.isInternetAvailable(activity)) {
                                subscriptionHelper.subscribe(activity, Constants.SUBSCRIPTION_ANNUALLY, isSubscription = true)
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.str_no_internet), Toast.LENGTH_SHORT).show()
                            }
                        }
                        Constants.SELECT_INAPPS ->  {
                            if (AppUtils.isInternetAvailable(activity)) {
                                inAppHelper.subscribe(activity, Constants.SUBSCRIPTION_ANNUALLY, isSubscription = false)
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.str_no_internet), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }

                // The lifetime product is routed like the other plans: the subscriptions button
                // uses subscriptionHelper and the in-app button uses inAppHelper.
                Constants.SCREEN_MIRRORING_LIFETIME -> {
                    when(purchaseButtonSelectedType) {
                        Constants.SELECT_SUBSCRIPTIONS -> {
                            if (AppUtils.isInternetAvailable(activity)) {
                                subscriptionHelper.subscribe(activity, Constants.SUBSCRIPTION_LIFETIME, isSubscription = true)
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.str_no_internet), Toast.LENGTH_SHORT).show()
                            }
                        }
                        Constants.SELECT_INAPPS ->  {
                            if (AppUtils.isInternetAvailable(activity)) {
                                inAppHelper.subscribe(activity, Constants.SUBSCRIPTION_LIFETIME, isSubscription = false)
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.str_no_internet), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                else -> {

                }
            }
        }

    }
}
