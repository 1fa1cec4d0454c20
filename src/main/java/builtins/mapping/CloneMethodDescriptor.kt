/*
 * h returns a one-element list holding a function descriptor named "clone". T_2.E0 creates it from
 * b, and G0 then fills it in with null, b.t0(), three empty lists, d_2.e(b).e() and C_2.OPEN.
 */
package builtins.mapping

import Pa.f_2
import Wa.d_2
import Za.h_2
import app.locks.u_2
import ra.C_2
import ra.Y_2
import ra.c_2
import ra.g_2
import ra.s_2
import ua.T_2

class CloneMethodDescriptor(storageManager: u_2, containingClass: g_2) :
    h_2
        (storageManager, containingClass) {
    override fun h(): List<T_2> {
        val clone = T_2.E0(
            b, CLONE_NAME,
            c_2.DECLARATION, Y_2.a
        )
        clone.G0(
            null, b.t0(), emptyList(), emptyList(),
            emptyList(), d_2.e(b).e(), C_2.OPEN, s_2.c
        )
        return listOf(clone)
    }

    companion object {
        @JvmField
        val CLONE_NAME: f_2 = f_2.j("clone")
    }
}
