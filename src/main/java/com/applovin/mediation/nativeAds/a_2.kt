/*
 * Click listener that acts on target by kind. Kind 11 needs a selected language, else it only
 * shows a toast. It then saves the language code to the language_prefrences file and either
 * restarts home in a fresh task or continues to StartingFirstTimeScreen, finishing the language
 * screen both ways. Kind 15 passes the click to the target activity's back handling; other kinds
 * ignore it.
 */
package com.applovin.mediation.nativeAds

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.activities.FirstScreenLanguage
import com.pelvalix.mirroring.cast.tv.activities.StartingFirstTimeScreen

/**
 * Click listeners of several screens, merged under one class; kind selects the body.
 * 11: the language screen's continue button. 15: a screen's back button.
 */
class a_2(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            11 -> {
                val activity = target as FirstScreenLanguage
                val language = activity.selectedLanguage
                if (language == null) {
                    Toast.makeText(activity, R.string.select_language_first, Toast.LENGTH_SHORT).show()
                    return
                }
                // The choice is stored as the language code, under the key the wrappers read.
                activity.getSharedPreferences("language_prefrences", Context.MODE_PRIVATE).edit()
                    .putString(activity.getString(R.string.language_key), language.code).apply()
                // From the drawer ("splash" = "No") home is rebuilt in the new language; from the
                // start the first-run flow goes on.
                val intent = if (activity.splashSource == "No") {
                    // NEW_TASK with CLEAR_TASK removes every screen of the old task, so none built
                    // in the previous language stays behind.
                    Intent().setClassName(activity, "com.pelvalix.mirroring.cast.tv.activities.MainActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                } else {
                    Intent(activity, StartingFirstTimeScreen::class.java)
                }
                activity.startActivity(intent)
                activity.finish()
            }
            15 -> (target as Activity).onBackPressed()
        }
    }
}
