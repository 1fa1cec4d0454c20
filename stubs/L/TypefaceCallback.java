// Stand-in for a renamed AndroidX font-loading callback (ResourcesCompat.FontCallback's internal form).
package L;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void onTypefaceResult(Typeface typeface);
}
