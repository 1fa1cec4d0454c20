// Stand-in for the Apache Thrift copy bundled in Amazon's WhisperLink SDK (renamed TException): a Thrift failure.
package exceptions;

public class TException extends Exception {
    public TException(String message) {
        super(message);
    }
}
