/*
 * Crop outline choice with two values, RECT and OVAL.
 */
package app.crop

enum class CropShape {
    RECT,
    OVAL
}
