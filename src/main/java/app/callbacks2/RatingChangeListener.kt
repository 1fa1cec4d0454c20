/*
 * Swaps a star image to match a RatingBar whenever its rating changes. It picks one of six
 * drawables from the bar's current value and loads it using the given MainActivity as the Context.
 */
package app.callbacks2

import android.widget.ImageView
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.activities.MainActivity

class RatingChangeListener(val image: ImageView, val activity: MainActivity?) :
    RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {

        // Static read kept from the original listener; the value is unused.
        MainActivity.defaultValue
        // This reads ratingBar.rating rather than the rating parameter, and the exact float
        // comparisons match only the whole values 1 to 5.
        if (ratingBar.rating == 1.0f) {
            // activity must be non-null here, because !! throws NullPointerException before any
            // drawable is loaded.
            image.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.one_star))
        } else if (ratingBar.rating == 2.0F) {
            image.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.two_star))
        } else if (ratingBar.rating == 3.0F) {
            image.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.three_star))
        } else if (ratingBar.rating == 4F) {
            image.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.four_star))
        } else if (ratingBar.rating == 5F) {
            image.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.five_star))
        } else {
            // 0 and any fractional value, for example 2.5 on a half-step bar, fall through to the
            // zero-star image.
            image.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.zero_star))
        }
    }
}
