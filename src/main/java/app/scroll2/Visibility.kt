/*
 * Two-state enum with no behavior of its own, naming whether something is shown or hidden.
 */
package app.scroll2

enum class Visibility {
    SHOW,

    HIDE,
}
