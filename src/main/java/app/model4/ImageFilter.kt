/*
 * Selects between no filter and a blur filter for images.
 */
package app.model4

enum class ImageFilter {
    NONE,
    BLUR
}
