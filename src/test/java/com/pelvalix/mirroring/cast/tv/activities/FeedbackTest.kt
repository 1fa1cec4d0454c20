/*
 * Opens the feedback screen through home's audiosCard tile and checks both outcomes of submitting.
 * A written message is mailed with the picked screenshot attached, while a blank one starts no
 * mail and shows a toast asking for a message.
 */
package com.pelvalix.mirroring.cast.tv.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.photos.FromHome
import com.pelvalix.mirroring.cast.tv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    /**
     * This also asserts that the home tile really leads to FeedbackActivity, so a change to that
     * route fails here before any feedback check runs.
     */
    private fun openFeedback(): FeedbackActivity {
        val toFeedback = FromHome.tap { it.binding.content.audiosCard }
        assertEquals(FeedbackActivity::class.java.name, toFeedback.component!!.className)
        return Robolectric.buildActivity(FeedbackActivity::class.java, toFeedback).setup().get()
    }

    @Test
    fun feedbackMailsTheMessageWithThePickedScreenshot() {
        val screen = openFeedback()
        screen.binding.uploadScreenShotClick.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val image = Uri.parse("content://media/external/images/media/7")
        // Feeds a picked-image result back as the system picker would; the screen's image list
        // must then hold exactly that one item.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))
        assertEquals(1, screen.binding.imageList.adapter!!.itemCount)

        screen.binding.messageText.setText("The cast stops after a minute")
        screen.binding.submitBtn.performClick()
        val mail = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        // Only the end of EXTRA_TEXT is fixed: the typed message follows a USER FEEDBACK header,
        // and whatever comes before the header is not checked.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("USER FEEDBACK \nThe cast stops after a minute"))
        // The attachments arrive as the URI list under EXTRA_STREAM, which here holds just the
        // picked image.
        assertEquals(listOf(image), mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun aBlankMessageIsNotSent() {
        val screen = openFeedback()
        // A message of spaces alone must count as blank.
        screen.binding.messageText.setText("   ")
        screen.binding.submitBtn.performClick()
        // Drains every started activity, because other starts may be queued too; none of them may
        // be the mail.
        val started = generateSequence { shadowOf(screen).nextStartedActivity }.toList()
        assertTrue(started.none { it.action == Intent.ACTION_SEND_MULTIPLE })
        assertEquals(screen.getString(R.string.please_write_some_message), ShadowToast.getTextOfLatestToast())
    }
}
