// Stand-in for a Mintegral SDK internal (R8-renamed), not served here: b(value) takes a setting that the SDK keeps
// encoded; it is kept as given (nothing decodes it here).
package com.mbridge.msdk.foundation.same.net;

public final class Aa_2 {
    private static volatile String value;

    private void b(String encoded) {
        value = encoded;
    }
}
