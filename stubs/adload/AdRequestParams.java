// Stand-in for an ad SDK internal (renamed package, SDK not served here): an ad request, key = the cache key of
// the ad it loads.
package adload;

public class AdRequestParams {
    public Object key;
}
