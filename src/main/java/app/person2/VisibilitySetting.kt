/*
 * Visibility choices decoded from an integer code.
 */
package app.person2

enum class VisibilitySetting(val rawValue: Int) {
    UNKNOWN(0),

    /** すべてのユーザ */
    ALLOW_ALL_USERS(1),

    /** 社友のみ */
    ONLY_FRIENDS(2);

    companion object {
        /**
         * Static alias of fromRawValue for Java callers.
         */
        @JvmStatic
        fun from(rawValue: Int) = fromRawValue(rawValue)

        /**
         * Unknown codes fall back to UNKNOWN instead of throwing. For example, 2 gives
         * ONLY_FRIENDS and 9 gives UNKNOWN.
         */
        fun fromRawValue(rawValue: Int): VisibilitySetting = values()
            .firstOrNull { it.rawValue == rawValue }
            ?: UNKNOWN
    }
}
