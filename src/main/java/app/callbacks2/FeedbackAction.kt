/*
 * Runs one of three feedback-screen actions when invoked, chosen by mode: picking screenshots,
 * sending the feedback by email, or going back. It reads and writes state on the FeedbackActivity
 * it is given: the image list, the throttle timestamp, the reset flag and the message field. That
 * activity's launcher and binding must be ready before invoke runs. Implementing () -> Unit lets
 * an instance be passed wherever a no-argument callback is expected.
 */
package app.callbacks2

import android.content.Intent
import android.os.Build
import android.widget.Toast
import app.prefs.AppUtils
import app.util.StringUtils
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.activities.FeedbackActivity
import java.util.Date

class FeedbackAction(
    private val activity: FeedbackActivity,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        performAction()
    }

    fun performAction() {
        when (mode) {

            0 -> {
                // With 0 to 5 image paths the picker opens; with 6 or more, a warning shows
                // instead.
                if (activity.imagePaths.size <= 5) {
                    AppUtils.logFirebaseEvent(
                        activity,
                        "feedback_upload_ss"
                    )
                    val intent = Intent("android.intent.action.GET_CONTENT")
                    intent.type = "image/*"
                    intent.putExtra(
                        "android.intent.extra.ALLOW_MULTIPLE",
                        true
                    )
                    Intent.createChooser(intent, "Select Picture")
                    activity.imagePickerLauncher.launch(intent)
                } else if (System.currentTimeMillis() - activity.lastActionTime > 2500L) {
                    activity.lastActionTime = System.currentTimeMillis()
                    Toast.makeText(
                        activity, activity.getString(
                            R.string.can_upload_photos_maximum
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            }

            1 -> {
                AppUtils.logFirebaseEvent(
                    activity,
                    "feedback_submit_btn"
                )
                // A message of only whitespace counts as empty; the check trims, but the text
                // appended below is the untrimmed message.
                if (activity.binding.messageText.text.trim().isEmpty()) {
                    Toast.makeText(
                        activity, activity.getString(
                            R.string.please_write_some_message
                        ), Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The builder already holds the current date and the manufacturer, each on its
                    // own line, when StringUtils.buildDeviceInfo receives it with the model and a
                    // newline.
                    val str =
                        StringUtils.buildDeviceInfo(
                            java.lang.StringBuilder()
                                .append(Date(System.currentTimeMillis()).toString())
                                .append('\n')
                                .append(Build.MANUFACTURER)
                                .append('\n'),
                            Build.MODEL,
                            '\n'
                        )
                    val copy = str

                    var str2 = copy
                    if (activity.binding.messageText.text != null && activity.binding.messageText.text.length > 0) {
                        val sb2: java.lang.StringBuilder =
                            java.lang.StringBuilder("\nUSER FEEDBACK \n")
                        str2 =
                            copy +
                                sb2.append(activity.binding.messageText.text)
                                    .toString()
                    }
                    // Set before the intent is sent, so it stays set even if startActivity throws
                    // below.
                    activity.needsReset = true
                    val urisList = activity.imagePaths

                    val emailIntent = Intent("android.intent.action.SEND_MULTIPLE")
                    // Any exception, such as ActivityNotFoundException when the named package is
                    // not installed, is caught and printed to standard output; no message is shown
                    // to the user here.
                    try {
                        emailIntent.setType("plain/text/images")
                        emailIntent.putExtra(
                            "android.intent.extra.EMAIL",
                            arrayOf<String>("feedback@mail.example")
                        )
                        emailIntent.putExtra(
                            "android.intent.extra.SUBJECT",
                            "Example Screen Mirroring Feedback"
                        )
                        emailIntent.putExtra("android.intent.extra.TEXT", str2)
                        emailIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", urisList)
                        emailIntent.setPackage("com.google.android.gm")
                        activity.startActivity(emailIntent)
                    } catch (e: java.lang.Exception) {
                        System.out.print(e.toString())
                    }
                }
            }
            else -> {
                // Any mode other than 0 or 1 acts as the back button.
                activity.onBackPressed()
            }
        }
    }
}
