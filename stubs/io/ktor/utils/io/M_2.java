// Stand-in for ktor-io's ByteReadChannel (io.ktor.utils.io, R8-renamed; Ktor is not in this build): readFully fills
// the array from the channel, suspending until enough bytes have come (a Kotlin suspend function seen from Java).
package io.ktor.utils.io;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface M_2 {
    Object readFully(byte[] destination, Continuation<? super Unit> continuation);
}
