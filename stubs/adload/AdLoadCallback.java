// Stand-in for an ad SDK internal (renamed package, SDK not served here): told when an ad has loaded.
package adload;

public interface AdLoadCallback {
    void onAdLoaded();
}
