// Stand-in for a renamed internal of Amazon WhisperLink (not served): a routing failure with its error code.
package N1;

public class RouteException extends RuntimeException {
    public final int code;

    public RouteException(int code) {
        super("Route error " + code);
        this.code = code;
    }
}
