// Stand-in for the Mintegral AdMob mediation adapter's error helper (renamed into errors/): builds an AdMob AdError
// in the adapter's domain.
package errors;

import com.google.android.gms.ads.AdError;

public final class AdErrorFactory {
    private AdErrorFactory() {
    }

    public static AdError create(int code, String message) {
        return new AdError(code, message, "com.google.ads.mediation.mintegral");
    }
}
