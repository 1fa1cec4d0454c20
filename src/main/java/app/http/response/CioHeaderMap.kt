/*
 * Index-based, read-only view of header names; callers loop from 0 to size − 1 and call nameAt.
 */
package app.http.response

/**
 * Headers of an HTTP message as the CIO parser read them: the names in arrival order (repeats kept). SwitchedLambda
 * kind 26 collects the distinct names.
 */
class CioHeaderMap(val headers: HeaderNames) {
    class HeaderNames(private val names: List<CharSequence>) {
        val size: Int get() = names.size

        /**
         * An index outside 0 until size throws IndexOutOfBoundsException.
         */
        fun nameAt(index: Int): CharSequence = names[index]
    }
}
