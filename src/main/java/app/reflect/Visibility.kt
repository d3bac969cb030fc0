/*
 * The four visibility levels a callable can report. Callable2 may also report null.
 */
package app.reflect

public enum class Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
