/*
 * Flat labels matching the four EventPreviewState cases, without their data.
 */
package eventpreview2

enum class PreviewStatus {
    Loading,
    Deleted,
    NetworkError,
    EventPreview
}
