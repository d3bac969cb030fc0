/*
 * Two-valued decision on whether something needs displaying.
 */
package home.card

enum class DisplayDecision {
    NEED_TO_DISPLAY,
    NO_NEED_TO_DISPLAY,
}
