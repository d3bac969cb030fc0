/*
 * Job-change timing codes 0 to 3; fromValue, and of for Java callers, map any other code to
 * UNKNOWN, so 5 gives UNKNOWN.
 */
package app.model4

/**
 * 転職タイミングのタイプ
 */
enum class JobChangeTiming(val value: Int) {
    UNKNOWN(0),
    SOON(1),
    IN_THREE_MONTHS(2),
    IN_SIX_MONTHS(3);

    companion object {

        /**
         * @return 存在しない或はUNKNOWNはUNKNOWN
         */
        fun fromValue(value: Int): JobChangeTiming {
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }

        @JvmStatic
        fun of(value: Int): JobChangeTiming {
            return fromValue(value)
        }
    }
}
