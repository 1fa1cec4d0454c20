package com.pelvalix.mirroring.cast.tv.activities

import app.handlers.ActivityResultHandler
import app.ui.binding.FeedbackBinding
import app.pro.MainOfferDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.d_2
import app.contracts.ResultContract
import app.dialog.BaseActivity
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.prefs.IntervalClickListener
import app.listeners3.WhiteBoardItemsAdapter
import app.adapters.AdapterItemListener
import app.callbacks2.FeedbackAction

class FeedbackActivity : BaseActivity(), AdapterItemListener {

    companion object {
        const val DEFAULT_ID = 0
    }

    lateinit var binding: FeedbackBinding
    val imagePaths = ArrayList<String>()
    lateinit var recyclerImgHorizontalAdapter: WhiteBoardItemsAdapter
    var needsReset = false
    var lastActionTime = 0L

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(if (newBase != null) AppUtils.wrapContext(newBase) else null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(2131558444, null, false)
        // Every view of the layout must be present, otherwise inflation fails
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // Views checked only for presence are not kept; a missing one still aborts onCreate with
        // its resource name.
        if ((d_2.A(2131361906, view) as TextView?) == null) throw missingView(2131361906)
        val title = d_2.A(2131361984, view) as TextView? ?: throw missingView(2131361984)
        val btnBack = d_2.A(2131362080, view) as ImageView? ?: throw missingView(2131362080)
        if ((d_2.A(2131362214, view) as TextView?) == null) throw missingView(2131362214)
        val messageForDev = d_2.A(2131362252, view) as TextView? ?: throw missingView(2131362252)
        val messageText = d_2.A(2131362350, view) as EditText? ?: throw missingView(2131362350)
        val categoryName = d_2.A(2131362359, view) as TextView? ?: throw missingView(2131362359)
        val categoryText = d_2.A(2131362383, view) as TextView? ?: throw missingView(2131362383)
        if ((d_2.A(2131362440, view) as Guideline?) == null) throw missingView(2131362440)
        if ((d_2.A(2131362441, view) as Guideline?) == null) throw missingView(2131362441)
        if ((d_2.A(2131362653, view) as ConstraintLayout?) == null) throw missingView(2131362653)
        if ((d_2.A(2131362654, view) as ConstraintLayout?) == null) throw missingView(2131362654)
        if ((d_2.A(2131362655, view) as ConstraintLayout?) == null) throw missingView(2131362655)
        val messageLabel = d_2.A(2131363132, view) as TextView? ?: throw missingView(2131363132)
        val submitBtn = d_2.A(2131363314, view) as TextView? ?: throw missingView(2131363314)
        val rateUs = d_2.A(2131363317, view) as TextView? ?: throw missingView(2131363317)
        if ((d_2.A(2131363388, view) as TextView?) == null) throw missingView(2131363388)
        if ((d_2.A(2131363396, view) as ConstraintLayout?) == null) throw missingView(2131363396)
        if ((d_2.A(2131363519, view) as TextView?) == null) throw missingView(2131363519)
        if ((d_2.A(2131363520, view) as TextView?) == null) throw missingView(2131363520)
        if ((d_2.A(2131363521, view) as TextView?) == null) throw missingView(2131363521)
        val imageList = d_2.A(2131363541, view) as RecyclerView? ?: throw missingView(2131363541)
        val uploadScreenShotClick = d_2.A(2131363542, view) as ImageView? ?: throw missingView(2131363542)
        // The binding holds only the views this activity reads later.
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

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Selected TextViews can scroll as a marquee when their layout sets ellipsize to marquee;
        // without this the long labels stay still.
        binding.title.isSelected = true
        binding.rateUs.isSelected = true
        binding.categoryText.isSelected = true
        binding.categoryName.isSelected = true
        binding.messageLabel.isSelected = true
        binding.messageForDev.isSelected = true

        // Each button passes its own interval to IntervalClickListener and its own FeedbackAction
        // code: 0 here, 1 for submit, 2 for back.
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

        // registerForActivityResult must run before the activity is started, so the launcher is
        // created here and not on a later click.
        imagePickerLauncher = registerForActivityResult(ResultContract(), ActivityResultHandler(this, 10))

        binding.btnBack.setOnClickListener(
            IntervalClickListener(
                1000,
                FeedbackAction(this, 2)
            )
        )

        // The offer appears only when retryCount equals hateDialogCount exactly; resetting it to 0
        // starts the count again, so a value past the target never triggers it.
        if (AppUtils.retryCount == PremiumPrefs.getInstance(this).hateDialogCount) {
            MainOfferDialog(this).showMainOfferDialog(
                this,
                10,
                isFromExit = false,
                isFromFemaleOffer = false
            )
            AppUtils.retryCount = 0
        }
    }

    override fun onDestroy() {
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view a new View is used; it is not attached to a window, so the call
        // then gets a null token.
        inputMethodManager.hideSoftInputFromWindow(
            (currentFocus ?: View(this)).windowToken, 0
        )
        super.onDestroy()

    }

    lateinit var imagePickerLauncher: ActivityResultLauncher<*>

    override fun onResume() {
        super.onResume()
        // The flag makes the reset happen once: text and images are cleared on the next resume and
        // the flag is turned off.
        if (needsReset) {
            binding.messageText.setText("")
            imagePaths.clear()
            refreshImageList()
            needsReset = false
        }
    }


    fun refreshImageList() {
        // The first call builds the adapter and the RecyclerView setup; later calls refill the
        // existing adapter and notify it.
        if (::recyclerImgHorizontalAdapter.isInitialized) {
            val previousAdapter = recyclerImgHorizontalAdapter
            previousAdapter.adapterData.clear()
            previousAdapter.adapterData.addAll(imagePaths)
            previousAdapter.notifyDataSetChanged()
        } else {
            // imagePaths is reversed only when the adapter is first created; later refreshes copy
            // it in its current order.
            imagePaths.reverse()
            recyclerImgHorizontalAdapter = WhiteBoardItemsAdapter(this, imagePaths, this)
            binding.imageList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.imageList.setHasFixedSize(true)
            binding.imageList.adapter = recyclerImgHorizontalAdapter
        }
    }

}
