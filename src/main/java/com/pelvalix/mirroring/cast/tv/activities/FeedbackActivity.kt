/*
 * Screen that collects a feedback message and attached screenshot URIs. onCreate inflates the
 * layout, checks each expected child view and wraps the kept ones in a FeedbackBinding. It wires
 * the screenshot, submit and back buttons to FeedbackAction handlers through IntervalClickListener
 * and routes the image picker result to ActivityResultHandler. Picked URIs live in imagePaths,
 * which refreshImageList mirrors into the horizontal list's adapter. Setting needsReset makes the
 * next onResume clear the message and images.
 */
package com.pelvalix.mirroring.cast.tv.activities

import app.handlers.ActivityResultHandler
import app.ui.binding.FeedbackBinding
import app.pro.MainOfferDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.dialog.BaseActivity
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.prefs.IntervalClickListener
import app.listeners3.Identity as WhiteBoardItemsAdapter
import app.adapters.ImagePickListener
import app.callbacks2.FeedbackAction

class FeedbackActivity : BaseActivity(), ImagePickListener {

    companion object {
        const val DEFAULT_ID = 0
    }

    lateinit var binding: FeedbackBinding
    /**
     * Backing data for the thumbnail strip; the adapter is first built on this same list, and
     * later refreshes copy it into the adapter's own items.
     */
    val imagePaths = ArrayList<Uri>()
    /**
     * Created by the first refreshImageList call; that method checks isInitialized before reusing
     * it, so other code must not read it earlier.
     */
    lateinit var recyclerImgHorizontalAdapter: WhiteBoardItemsAdapter
    /**
     * Read and cleared by onResume, so setting it gives an empty form the next time the screen
     * returns to the foreground.
     */
    var needsReset = false
    var lastActionTime = 0L

    /**
     * Every context this activity uses goes through AppUtils.wrapContext; a null base is passed on
     * unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(if (newBase != null) AppUtils.wrapContext(newBase) else null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(2131558444, null, false)
        // Every view of the layout must be present, otherwise inflation fails
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // Views checked only for presence are not kept in the binding, but a null lookup still
        // throws the missingView exception and aborts onCreate.
        if ((ViewBindings.findChildViewById<View>(view, 2131361906) as TextView?) == null) throw missingView(2131361906)
        val title = ViewBindings.findChildViewById<View>(view, 2131361984) as TextView? ?: throw missingView(2131361984)
        val btnBack = ViewBindings.findChildViewById<View>(view, 2131362080) as ImageView? ?: throw missingView(2131362080)
        if ((ViewBindings.findChildViewById<View>(view, 2131362214) as TextView?) == null) throw missingView(2131362214)
        val messageForDev = ViewBindings.findChildViewById<View>(view, 2131362252) as TextView? ?: throw missingView(2131362252)
        val messageText = ViewBindings.findChildViewById<View>(view, 2131362350) as EditText? ?: throw missingView(2131362350)
        val categoryName = ViewBindings.findChildViewById<View>(view, 2131362359) as TextView? ?: throw missingView(2131362359)
        val categoryText = ViewBindings.findChildViewById<View>(view, 2131362383) as TextView? ?: throw missingView(2131362383)
        if ((ViewBindings.findChildViewById<View>(view, 2131362440) as Guideline?) == null) throw missingView(2131362440)
        if ((ViewBindings.findChildViewById<View>(view, 2131362441) as Guideline?) == null) throw missingView(2131362441)
        if ((ViewBindings.findChildViewById<View>(view, 2131362653) as ConstraintLayout?) == null) throw missingView(2131362653)
        if ((ViewBindings.findChildViewById<View>(view, 2131362654) as ConstraintLayout?) == null) throw missingView(2131362654)
        if ((ViewBindings.findChildViewById<View>(view, 2131362655) as ConstraintLayout?) == null) throw missingView(2131362655)
        val messageLabel = ViewBindings.findChildViewById<View>(view, 2131363132) as TextView? ?: throw missingView(2131363132)
        val submitBtn = ViewBindings.findChildViewById<View>(view, 2131363314) as TextView? ?: throw missingView(2131363314)
        val rateUs = ViewBindings.findChildViewById<View>(view, 2131363317) as TextView? ?: throw missingView(2131363317)
        if ((ViewBindings.findChildViewById<View>(view, 2131363388) as TextView?) == null) throw missingView(2131363388)
        if ((ViewBindings.findChildViewById<View>(view, 2131363396) as ConstraintLayout?) == null) throw missingView(2131363396)
        if ((ViewBindings.findChildViewById<View>(view, 2131363519) as TextView?) == null) throw missingView(2131363519)
        if ((ViewBindings.findChildViewById<View>(view, 2131363520) as TextView?) == null) throw missingView(2131363520)
        if ((ViewBindings.findChildViewById<View>(view, 2131363521) as TextView?) == null) throw missingView(2131363521)
        val imageList = ViewBindings.findChildViewById<View>(view, 2131363541) as RecyclerView? ?: throw missingView(2131363541)
        val uploadScreenShotClick = ViewBindings.findChildViewById<View>(view, 2131363542) as ImageView? ?: throw missingView(2131363542)
        // The root is cast to ConstraintLayout, so the layout's root view must be one or the cast
        // throws.
        binding = FeedbackBinding(
            view as ConstraintLayout,
            title,
            btnBack,
            messageForDev,
            messageText,
            categoryName,
            categoryText,
            messageLabel,
            submitBtn,
            rateUs,
            imageList,
            uploadScreenShotClick
        )

        // super.onCreate runs only after every view check passed, so a missing view throws before
        // the base activity initializes.
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.title.isSelected = true
        binding.rateUs.isSelected = true
        binding.categoryText.isSelected = true
        binding.categoryName.isSelected = true
        binding.messageLabel.isSelected = true
        binding.messageForDev.isSelected = true

        // The three buttons share the FeedbackAction type and differ by its second argument (0
        // here, 1 for submit, 2 for back) and by the value given to IntervalClickListener.
        binding.uploadScreenShotClick.setOnClickListener(
            IntervalClickListener(
                800,
                FeedbackAction(this, 0)
            )
        )

        binding.submitBtn.setOnClickListener(
            IntervalClickListener(
                200,
                FeedbackAction(this, 1)
            )
        )

        // Registration happens in onCreate because the Activity Result API requires it before the
        // activity reaches STARTED; registering later throws.
        imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 10))

        binding.btnBack.setOnClickListener(
            IntervalClickListener(
                1000,
                FeedbackAction(this, 2)
            )
        )

        // Example: retryCount 3 and a stored count of 3 show the offer dialog and put the counter
        // back to 0; any other pair skips it.
        if (AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
            MainOfferDialog(this).showMainOfferDialog(
                this,
                10,
                false,
                false
            )
            AppUtils.retryCount = 0
        }
    }

    /**
     * The keyboard is hidden before teardown; with nothing focused, a new View supplies the window
     * token so the call still has an argument.
     */
    override fun onDestroy() {
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            (currentFocus ?: View(this)).windowToken, 0
        )
        super.onDestroy()

    }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>

    override fun onResume() {
        super.onResume()
        // Clearing imagePaths alone would not update the screen, so refreshImageList follows to
        // push the empty list into the adapter.
        if (needsReset) {
            binding.messageText.setText("")
            imagePaths.clear()
            refreshImageList()
            needsReset = false
        }
    }


    /**
     * Rebuilds the thumbnail strip from imagePaths. The first call creates the adapter, a
     * horizontal LinearLayoutManager and fixed-size list settings. Later calls replace the
     * adapter's items in place and notify it, which assumes items is a mutable list; the casts
     * fail otherwise.
     */
    fun refreshImageList() {
        if (::recyclerImgHorizontalAdapter.isInitialized) {
            val previousAdapter = recyclerImgHorizontalAdapter
            (previousAdapter.items as MutableList<Any?>).clear()
            (previousAdapter.items as MutableList<Any?>).addAll(imagePaths)
            previousAdapter.notifyDataSetChanged()
        } else {
            // Reverses imagePaths itself, not a copy, and only on this first call. Example: [u1,
            // u2, u3] becomes [u3, u2, u1]; later refreshes copy the list in whatever order it
            // then has.
            imagePaths.reverse()
            recyclerImgHorizontalAdapter = WhiteBoardItemsAdapter(this, imagePaths, this)
            binding.imageList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.imageList.setHasFixedSize(true)
            binding.imageList.adapter = recyclerImgHorizontalAdapter
        }
    }

}
