// Stand-in for WhisperLink's bundled Thrift TProtocolException (renamed): malformed or unexpected protocol data.
package errors;

import exceptions.TException;

public class ProtocolException extends TException {
    public ProtocolException(String message) {
        super(message);
    }
}
