/*
 * Names the two states something can be in: open or closed.
 */
package career.cards

enum class ExpandState {
    OPEN, CLOSE
}
