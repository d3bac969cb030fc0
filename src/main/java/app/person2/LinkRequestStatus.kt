/*
 * Friend-request state of a person, stored as the integer codes 0, 1 and 2.
 */
package app.person2

enum class LinkRequestStatus(val value: Int) {

    // 友だちになっていなくて申請状態でもない
    NONE(0),
    // 友だち申請を送っている
    REQUEST_SENT(1),
    // 友だち申請を受け取っている
    REQUEST_RECEIVED(2);

    companion object {
        /**
         * Maps a code back to its constant: 1 gives REQUEST_SENT, and an unlisted code such as 5
         * throws IllegalArgumentException.
         */
        fun fromValue(value: Int) =
            values().firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("$value is not found")
    }
}
