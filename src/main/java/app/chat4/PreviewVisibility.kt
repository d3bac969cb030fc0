/*
 * Two-state flag telling whether a preview is displayed or hidden.
 */
package app.chat4

enum class PreviewVisibility {
    Display,
    Hidden
}
