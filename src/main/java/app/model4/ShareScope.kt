/*
 * Sharing scope codes 0, 1 and 3; fromValue throws IllegalArgumentException for any other code,
 * including 2.
 */
package app.model4

/**
 * 共有範囲
 */
enum class ShareScope(val rawValue: Int) {
    ME(0),
    EIGHT_USER(1),
    FRIEND(3);

    companion object {
        fun fromValue(value: Int): ShareScope {
            return values().firstOrNull { it.rawValue == value } ?: throw IllegalArgumentException()
        }
        @JvmStatic
        fun of(value: Int) = fromValue(value)
    }
}
