/*
 * Mutable holder for a single Kotlin Function0 callback, which starts out null.
 */
package app.ads;

import kotlin.jvm.functions.Function0;

public final class CallbackHolder {
    public Function0 callback;
}
