/*
 * Two states of a group, expanded or closed, as taken by the group editor.
 */
package galrilia

enum class ExpandState {
    EXPANDED,
    CLOSED
}
