package app.album;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import rb.I_2;
import rb.J_2;

/**
 * Coroutine body that does nothing and returns Unit at once.
 */
public final class NoOpSuspendLambda extends U9.i_2 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoOpSuspendLambda) create((I_2) obj, (S9.c_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        T9.a_2 suspended = T9.a_2.COROUTINE_SUSPENDED;
        J_2.m0(obj);
        return Unit.a;
    }

    public NoOpSuspendLambda(int arity, S9.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final S9.c_2 create(Object obj, S9.c_2 continuation) {
        // Always uses arity 2, whatever arity the original instance was built with.
        return new NoOpSuspendLambda(2, continuation);
    }
}
