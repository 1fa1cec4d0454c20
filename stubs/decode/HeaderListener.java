// Stand-in for a Glide internal (renamed into decode/): the ImageDecoder header listener that asks for the target
// size (when one is given) before an image is decoded.
package decode;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.Options;

public final class HeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    private final int width;
    private final int height;
    private final Options options;

    public HeaderListener(int width, int height, Options options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Unlike Glide, ignores options and image size; sets requested size unscaled.
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
    }
}
