/*
 * Two display modes: show nothing, or update the shown information.
 */
package app.post.display

enum class DisplayMode {
    NO_DISPLAY, UPDATE_INFORMATION
}
