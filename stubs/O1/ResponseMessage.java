// Stand-in for a renamed ad-SDK network internal (not served): a response, its request and whether more follow.
package O1;

public class ResponseMessage {
    public Object request;
    public Object payload;
    public boolean intermediate;
}
