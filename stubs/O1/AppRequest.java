// Stand-in for a renamed internal of Amazon WhisperLink (not served): a registered service's launch request (also the monitor callers wait on until it runs).
package O1;

public class AppRequest {
    public String sid;
}
