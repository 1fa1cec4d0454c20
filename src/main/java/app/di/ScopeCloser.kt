package app.di

import S.f_2

import android.app.Application

import d1.h_2

import app.model.J_2

import java.util.ArrayList

import kotlin.Unit
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

import ra.Q_2

/**
 * Kind 0 produces the DataStore file. Every other kind closes the root scope.
 */
class ScopeCloser(
    scope: Cc.c_2,
    kind: Int
) : Lambda<Any>(0), Function0<Any> {

    @JvmField
    val kind: Int = kind

    @JvmField
    val scope: Cc.c_2 = scope

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val application: Application = Q5.c_2.Q(scope)

                // The file name combines "user_settings" with the ".preferences_pb" extension.
                J_2.c(application, Intrinsics.i(".preferences_pb", "user_settings"))
            }

            else -> {
                scope.f = true
                val koin: h_2 = scope.b
                if ((koin.f as xc.b_2).d(xc.a_2.DEBUG)) {
                    (koin.f as xc.b_2).c("closing scope:'_root_'")
                }

                val bcLocalList = scope.d
                // Fails if any close callback is registered
                val callbackIterator = bcLocalList.iterator()
                // Closing succeeds only when the list is empty. The first entry found causes an
                // exception.
                if (callbackIterator.hasNext()) {
                    f_2.s(callbackIterator.next())
                    throw NullPointerException()
                }

                bcLocalList.clear()
                val bcLocalRegistry = koin.b as Bc.a_2
                val instanceRegistry = bcLocalRegistry.a.c as Q_2
                val instances = (instanceRegistry.b as Map<*, *>).values
                val scopedInstances = ArrayList<Any>()
                for (instance in instances) {
                }
                val scopedIterator = scopedInstances.iterator()
                if (scopedIterator.hasNext()) {
                    f_2.s(scopedIterator.next())
                    throw NullPointerException()
                }
                // Removing "_root_" means later lookups no longer find this scope.
                bcLocalRegistry.c.remove("_root_")
                Unit
            }
        }
    }
}
