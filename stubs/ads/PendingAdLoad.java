// Stand-in for an ad SDK internal (renamed package, SDK not served here): an ad being loaded, with the cache it goes
// into (store), its request (params) and the ad itself.
package ads;

public class PendingAdLoad {
    public Object store;
    public Object params;
    public Object ad;
}
