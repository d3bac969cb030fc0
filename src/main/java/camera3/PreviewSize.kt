/*
 * Holds a width and height in pixels, with custom text output.
 */
package camera3

/**
 * Defines image size.
 */
data class PreviewSize(
    val width: Int,
    val height: Int
) {

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }
}
