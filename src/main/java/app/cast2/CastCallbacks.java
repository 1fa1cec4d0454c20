/*
 * Holds global, mutable slots for Kotlin function callbacks shared across the cast listeners.
 * Every slot starts null, and the listeners shown here invoke one only after checking that it is
 * non-null.
 */
package app.cast2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class CastCallbacks {

    static public Function1 connectionCallback;
    static public Function0 readyCallback;
    static public Function1 pauseCallback;
    static public Function1 playCallback;
    static public Function1 stopCallback;
    static public Function1 durationCallback;
    static public Function1 durationPhotoCallback;
    static public Function1 playStateCallback;
    static public Function1 seekCallback;
    static public Function1 seekResultCallback;
    static public Function0 resetCallback;

}
