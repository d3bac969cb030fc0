/*
 * Enumerates action kinds with integer values; Browse, valued 1, is the only one.
 */
package app.tallarex

enum class ActionKind(val value: Int) {
    Browse(1)
    ;companion object {
    }
}
