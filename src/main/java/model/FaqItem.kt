/*
 * Mutable holder; isExpanded starts false, so each answer begins hidden.
 */
package model

/** One FAQ question; isExpanded tells whether its answer is shown. */
class FaqItem {
    var question: String? = null
    var isExpanded: Boolean = false
}
