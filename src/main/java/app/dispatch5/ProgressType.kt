/*
 * Three modes passed through to dispatch; ProgressUseCase defaults to NONE.
 */
package app.dispatch5

enum class ProgressType {
    NONE, ALL, DELAYED
}
