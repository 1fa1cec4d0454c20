package app.net.retry;

import kotlin.Unit;

/**
 * Three-argument lambda whose body does nothing. It returns Unit whatever collector or throwable
 * it receives.
 */
public final class EmptyErrorLambda extends U9.i_2 implements ba.a_2 {
    public EmptyErrorLambda(int i, S9.c_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ub.h_2 flowCollector = (ub.h_2) obj;
        Throwable th = (Throwable) obj2;
        S9.c_2 continuation = (S9.c_2) obj3;
        // Arity 3 matches the three invoke arguments.
        EmptyErrorLambda emptyErrorLambda = new EmptyErrorLambda(3, continuation);
        Unit unit = Unit.INSTANCE;
        emptyErrorLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        T9.a_2 suspendedMarker = T9.a_2.COROUTINE_SUSPENDED;
        rb.J_2.m0(obj);
        return Unit.INSTANCE;
    }
}
