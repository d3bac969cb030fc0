/*
 * Maps integer codes to capture modes.
 */
package app.sqlite

enum class CaptureMode(val value: Int) {
    CONTINUOUS_SHOT(5),
    SHOT(8),
    CONTINUOUS_SHOT_WITH_OCR(11)
    ;

    companion object {
        @JvmStatic
        fun of(value: Int): CaptureMode {
            // The lookup map is rebuilt on every call; of(8) gives SHOT, while an unknown code
            // such as 6 throws IllegalArgumentException with "value is 6".
            val lookup = values().associateBy(CaptureMode::value)
            return requireNotNull(lookup[value]) { "value is $value" }
        }
    }
}
