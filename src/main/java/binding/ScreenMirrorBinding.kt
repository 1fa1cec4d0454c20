package binding

import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

/** Views of activity_screen_mirror that ScreenMirrorActivity and its observers use. */
class ScreenMirrorBinding(
    val root: ConstraintLayout,
    val imageBack: ImageView,
    val buttonPremium: ImageView,
    val startButton: Button
)
