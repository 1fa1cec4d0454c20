// Stand-in for a renamed internal of Amazon WhisperLink (not served): a transport failure with its type code.
package dc;

public class TransportException extends Exception {
    public int code;

    public TransportException(String message) {
        super(message);
    }

    public TransportException(int code, String message) {
        super(message);
        this.code = code;
    }
}
