// Stand-in for a renamed ad-SDK network internal (not served): a load request.
package r2;

public class LoadRequest {
    public String url;
}
