/*
 * Enumerates account validation errors and converts integer codes into them, with UNKNOWN as the
 * catch-all.
 */
package app.account.settings

enum class AuthorizeError {
    /** メールアドレスが未入力 */
    MAIL_ADDRESS_EMPTY,
    /** メールアドレスの文字数が規定に当てはまらない */
    MAIL_ADDRESS_LENGTH_INVALID,
    /** メールアドレスのフォーマットが不正 */
    MAIL_ADDRESS_FORMAT_INVALID,
    /** パスワードの文字数が規定に当てはまらない */
    PASSWORD_LENGTH_INVALID,
    /** パスワードの文字種の数が規定に当てはまらない */
    PASSWORD_CHARACTER_KIND_INVALID,
    /** 確認用のパスワードと異なる */
    PASSWORD_DISCORDANCE_WITH_CONFIRM,
    /** 現在のパスワードが正しくない */
    PASSWORD_CURRENT_WRONG,
    /** 現在のパスワードと同じである */
    PASSWORD_SAME_AS_CURRENT,
    /** すでにID会員である */
    ALREADY_AN_ID_USER,
    /** 指定されたIDは既に存在している */
    ALREADY_HAS_THE_SPECIFIC_ID,
    /** 見つからない */
    NOT_FOUND,
    /** 予期せぬエラー */
    UNKNOWN;

    companion object {
        /**
         * Only codes 1 to 5 and 11 to 12 map to a specific kind; null or any other number, such as
         * 6, gives UNKNOWN, and MAIL_ADDRESS_EMPTY, both ALREADY kinds and NOT_FOUND never come
         * from here.
         */
        fun fromCode(code: Int?): AuthorizeError {
            return when (code) {
                1 -> PASSWORD_LENGTH_INVALID
                2 -> PASSWORD_CHARACTER_KIND_INVALID
                3 -> PASSWORD_DISCORDANCE_WITH_CONFIRM
                4 -> PASSWORD_CURRENT_WRONG
                5 -> PASSWORD_SAME_AS_CURRENT
                11 -> MAIL_ADDRESS_LENGTH_INVALID
                12 -> MAIL_ADDRESS_FORMAT_INVALID
                else -> UNKNOWN
            }
        }
    }
}
