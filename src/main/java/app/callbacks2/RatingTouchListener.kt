/*
 * Sets a star image from a RatingBar's rating on each touch event the listener receives and logs
 * the matched whole-star value. Touch listeners run before the view's own touch handling. So if
 * this listener is set on the RatingBar itself, the image shows the rating as it was before the
 * bar processes that event.
 */
package app.callbacks2

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.activities.MainActivity

class RatingTouchListener(
    val ratingBar: RatingBar,
    val ratingImage: ImageView,
    val activity: MainActivity?,
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {

        // Static read kept from the original listener; the value is unused.
        MainActivity.defaultValue
        // Only the whole values 1 to 5 match. 0 or any fraction such as 3.5 reaches the final
        // branch, which logs nothing.
        if (ratingBar.rating == 1.0f) {
            Log.d("TAG", "rateUsDilaog: 1")
            ratingImage.setImageDrawable(
                ContextCompat.getDrawable(activity!!, R.drawable.one_star)
            )
        } else if (ratingBar.rating == 2.0F) {
            Log.d("TAG", "rateUsDilaog: 2")
            ratingImage.setImageDrawable(
                ContextCompat.getDrawable(activity!!, R.drawable.two_star)
            )
        } else if (ratingBar.rating == 3.0F) {
            Log.d("TAG", "rateUsDilaog: 3")
            ratingImage.setImageDrawable(
                ContextCompat.getDrawable(activity!!, R.drawable.three_star)
            )
        } else if (ratingBar.rating == 4F) {
            Log.d("TAG", "rateUsDilaog: 4")
            ratingImage.setImageDrawable(
                ContextCompat.getDrawable(activity!!, R.drawable.four_star)
            )
        } else if (ratingBar.rating == 5F) {
            Log.d("TAG", "rateUsDilaog: 5")
            ratingImage.setImageDrawable(
                ContextCompat.getDrawable(activity!!, R.drawable.five_star)
            )
        } else {
            ratingImage.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.zero_star))
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // and can change the rating.
        return false
    }
}
