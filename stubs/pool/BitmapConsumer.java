// Stand-in for Glide's BitmapPool (renamed into pool/): takes a bitmap back.
package pool;

import android.graphics.Bitmap;

public interface BitmapConsumer {
    void accept(Bitmap bitmap);
}
