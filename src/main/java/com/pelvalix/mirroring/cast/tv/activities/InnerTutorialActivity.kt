/*
 * Shows a tutorial screen as a vertical list of items. Each title from tutorial_titles is paired
 * with the icon at the same index in tutorial_icons. onCreate inflates a layout and looks up four
 * child views by id in a fixed order. It wraps them in a TutorialBinding, fills the RecyclerView,
 * and attaches TutorialCloseListener to the image view (index 0) and the first inner layout (index
 * 1). If any of the four views is absent, the screen is never shown: onCreate throws and names the
 * first id it could not find.
 */
package com.pelvalix.mirroring.cast.tv.activities

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TutorialBinding
import app.callbacks2.CustomItem
import app.callbacks2.CustomItemAdapter
import app.callbacks2.TutorialCloseListener
import com.pelvalix.mirroring.cast.tv.R
import app.prefs.AppUtils
import androidx.viewbinding.ViewBindings
import android.view.View
import app.prefs.PremiumPrefs

class InnerTutorialActivity : AppCompatActivity() {
    /**
     * Stays null until all four views have been found in onCreate, so any reader that runs before
     * that must handle null.
     */
    var binding: TutorialBinding? = null
    companion object {
        /**
         * Passed as the index for the image view's close listener, while the constraint layout's
         * listener gets the literal 1.
         */
        const val initialIndex = 0
    }

    /**
     * Runs before onCreate, so the language-wrapped context is already in place when the tutorial
     * string and icon arrays are read. A null newBase is passed on to super as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        val context = newBase?.let { AppUtils.wrapContextWithLanguage(it) }
        super.attachBaseContext(context)
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the layout's views by id, failing on the first one that is missing
        val rootView = layoutInflater.inflate(2131558811, null, false)
        // missingId is advanced just before each lookup, so when a lookup returns null the throw
        // below reports exactly that id.
        var missingId = 2131362026
        val imageView = ViewBindings.findChildViewById<View>(rootView, 2131362026) as ImageView?
        if (imageView != null) {
            missingId = 2131362153
            val constraintLayout = ViewBindings.findChildViewById<View>(rootView, 2131362153) as ConstraintLayout?
            if (constraintLayout != null) {
                missingId = 2131362199
                val secondLayout = ViewBindings.findChildViewById<View>(rootView, 2131362199) as ConstraintLayout?
                if (secondLayout != null) {
                    missingId = 2131362642
                    val recyclerView = ViewBindings.findChildViewById<View>(rootView, 2131362642) as RecyclerView?
                    if (recyclerView != null) {
                        // The root is cast rather than looked up; a root that is not a
                        // ConstraintLayout fails here with a ClassCastException, not the
                        // missing-view exception.
                        val root = rootView as ConstraintLayout
                        val binding = TutorialBinding(root, imageView, constraintLayout, secondLayout, recyclerView, 3)
                        this@InnerTutorialActivity.binding = binding
                        setContentView(root)

                        PremiumPrefs.getInstance(this)
                        val items = resources.getStringArray(R.array.tutorial_titles)
                        val iconsArray = resources.obtainTypedArray(R.array.tutorial_icons)

                        // Create custom items list
                        val customItems = items.mapIndexed { index, title ->
                            val icon = iconsArray.getResourceId(index, -1)
                            CustomItem(title, icon)
                        }
                        // mapIndexed is eager, so every icon id has already been read before the
                        // TypedArray is released. Reading from it after this call is not allowed.
                        iconsArray.recycle()

                        // Set custom adapter
                        val customAdapter = CustomItemAdapter(ArrayList(customItems))
                        (this@InnerTutorialActivity.binding?.recyclerView as RecyclerView?)?.layoutManager = LinearLayoutManager(this)
                        (binding.recyclerView as RecyclerView?)?.adapter = customAdapter

                        (binding.imageView as ImageView?)?.setOnClickListener(TutorialCloseListener(this, initialIndex))
                        (binding.constraintLayout as ConstraintLayout?)?.setOnClickListener(TutorialCloseListener(this, 1))
                        // Returning here is the only way to skip the throw below, so every
                        // successful bind must reach this line.
                        return
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the message shows a
        // readable name rather than a number.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

}
