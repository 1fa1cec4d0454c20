package app.pipeline

import ec.NavigationHelper
import java.util.ArrayList

/**
 * Handlers registered for one phase.
 */
class PhaseBucket {
    /** Relation of [phase] to the other phases. */
    val relation: NavigationHelper

    /** Phase these handlers belong to. */
    val phase: Phase

    /** Handlers registered for [phase]. */
    var interceptors: List<Any>

    /** Set when [interceptors] may be a list shared with other owners. */
    var sharedFlag: Boolean = true

    /** Starts with the shared empty handler list. */
    constructor(
        phase: Phase,
        relation: NavigationHelper,
    ) : this(phase, relation, SHARED_EMPTY) {
        // SHARED_EMPTY is shared by every bucket, so anything added to it through one bucket would
        // leak into all of them. check throws IllegalStateException in that case.
        check(SHARED_EMPTY.isEmpty()) { "The shared empty array list has been modified" }
    }

    constructor(
        phase: Phase,
        relation: NavigationHelper,
        interceptors: List<Any>,
    ) {
        this.phase = phase
        this.relation = relation
        // The caller's list is held by reference, which is why sharedFlag is set here too.
        this.interceptors = interceptors
        this.sharedFlag = true
    }

    /**
     * Copies the held interceptors into [destination].
     */
    fun copyInterceptorsTo(destination: MutableList<Any>) {
        val src = interceptors
        if (destination is ArrayList<*>) {
            // Reserve room up front so the adds below don't grow the list repeatedly.
            @Suppress("UNCHECKED_CAST")
            val arr = destination as ArrayList<Any>
            arr.ensureCapacity(arr.size + src.size)
        }
        // Appends in order after the destination's existing items. Duplicates are kept.
        for (i in src.indices) destination.add(src[i])
    }

    /**
     * For example, "Phase `Render`, 2 handlers".
     */
    override fun toString(): String = "Phase `${phase.name}`, ${interceptors.size} handlers"

    companion object {
        /** Shared empty list handed to new buckets; it must stay empty. */
        val SHARED_EMPTY: ArrayList<Any> = ArrayList()
    }
}
