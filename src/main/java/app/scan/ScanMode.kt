/*
 * Maps scan modes to integer codes and back, and rejects unknown codes.
 */
package app.scan

enum class ScanMode(val value: Int) {
    QUICK_SCAN(0),
    SEQUENTIAL_SCAN(1),
    QR_CODE_SCAN(2),
    ;

    companion object {
        /**
         * Exposed as static for Java callers and simply forwards to fromValue.
         */
        @JvmStatic
        fun of(value: Int): ScanMode =
            fromValue(value)

        /**
         * Searches the modes in order. An unmatched code such as 3 throws IllegalArgumentException
         * with the message "value is 3".
         */
        fun fromValue(value: Int): ScanMode =
            requireNotNull(values().find { it.value == value }) {
                "value is $value"
            }
    }
}
