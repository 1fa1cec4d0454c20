/*
 * Callback interface that reports whether an ad flow ended in success.
 */
package app.ads;

public interface AdResultListener {
    void onResult(boolean success);
}
