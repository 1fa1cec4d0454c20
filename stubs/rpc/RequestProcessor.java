// Stand-in for WhisperLink's bundled Thrift TProcessor (renamed): handles one incoming call read from inProt and
// writes its reply (if any) to outProt; false when the call could not be handled.
package rpc;

import exceptions.TException;
import protocol.ContextWrapperBase;

public interface RequestProcessor {
    boolean process(ContextWrapperBase inProt, ContextWrapperBase outProt) throws TException, java.io.IOException;
}
