// Stand-in for a WhisperLink Thrift helper that R8 moved under this obfuscated name: k writes an empty struct
// (no fields, just the stop marker).
package com.google.android.gms.internal.ads;

import errors.ProtocolException;
import protocol.ContextWrapperBase;

public final class d_2 {
    private d_2() {
    }

    public static void k(ContextWrapperBase protocol) throws ProtocolException {
        protocol.writeStructBegin();
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }
}
