// Stand-in for a renamed InMobi mediation internal (not served): the native ad mapper.
package y3;

import C1.NativeAdSource;

public class NativeAdHolder {
    public NativeAdSource nativeSource;
    public float mediaContentAspectRatio;

    public void setMediaContentAspectRatio(float ratio) {
        mediaContentAspectRatio = ratio;
    }
}
