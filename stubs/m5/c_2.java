// Stand-in for the Connect SDK's LG webOS screen-mirroring logger (an R8-renamed internal, not served): b logs a
// step of the capture pipeline, a logs a failure with its stack trace, both under the "LGCAST" tag. c (merged into it
// by R8) reads a message's four parts in turn from a Ktor channel, suspending between them through
// app.net.retry.ReadContinuation.
package m5;

import android.util.Log;

import app.net.retry.ReadContinuation;

import io.ktor.utils.io.M_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class c_2 {
    private c_2() {
    }

    public static void b(String message) {
        Log.d("LGCAST", message);
    }

    public static void a(Exception e) {
        Log.e("LGCAST", String.valueOf(e), e);
    }

    public static Object c(M_2 channel, byte[] first, byte[] second, byte[] third, byte[] fourth, Continuation continuation) {
        ReadContinuation state;
        if (continuation instanceof ReadContinuation && (((ReadContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            // Resumed: the arguments are null, the parts come from the continuation.
            state = (ReadContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(state.result);
        } else {
            state = new ReadContinuation(continuation);
            state.channel = channel;
            state.firstArray = first;
            state.secondArray = second;
            state.thirdArray = third;
            state.fourthArray = fourth;
        }
        while (state.label < 4) {
            byte[] part = state.label == 0 ? state.firstArray : state.label == 1 ? state.secondArray : state.label == 2 ? state.thirdArray : state.fourthArray;
            state.fifthArray = part;
            state.label++;
            if (part != null && state.channel.readFully(part, state) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}
