package app.imaging

/**
 * Clockwise rotation in degrees; 90 and 270 swap width and height.
 */
enum class Rotation(val value: Int) {
    CLOCK_WISE_0(0),
    CLOCK_WISE_90(90),
    CLOCK_WISE_180(180),
    CLOCK_WISE_270(270)
}
