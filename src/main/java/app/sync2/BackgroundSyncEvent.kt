/*
 * Describes one background sync event: its id, the time it fired as a string, and what changed as
 * a Kind. Each Kind has an int code that maps back to the constant through Kind.of. Three mutable
 * fields track processing and start at -1 until they are set.
 */
package app.sync2

data class BackgroundSyncEvent(
    val id: Long,
    val firedAt: String,
    val kind: Kind
) {
    @Suppress("unused")
    enum class Kind(
        val value: Int
    ) {
        // DorviRia
        CREATE_EIGHT_CARD(1),
        UPDATE_EIGHT_CARD(2),
        DELETE_EIGHT_CARD(3),

        // FriendCard
        UPDATE_FRIEND_CARD(11),

        // SocialAccount
        CREATE_SOCIAL_ACCOUNT(21),
        UPDATE_SOCIAL_ACCOUNT(22),
        DELETE_SOCIAL_ACCOUNT(23),

        // TaggedPerson
        UPDATE_TAGGED_PEOPLE_FROM_TAG(31),
        UPDATE_TAGGED_PEOPLE_FROM_PERSON(32),

        // Tag
        CREATE_TAG(41),
        UPDATE_TAG(42),
        DELETE_TAG(43),

        // Person
        CREATE_PERSON(51),
        DELETE_PERSON(52),

        UPDATE_EXCHANGE_DATE(61),

        UPDATE_MYCARD_DISPLAY_ORDER(71),
        UPDATE_MY_THEME(72),

        UPDATE_MEMO(81),

        UPDATE_PREMIUM(91),

        UPDATE_PROFILE_PHOTO(111),
        UPDATE_PROFILE_CAREER_IMAGE_POLICY(121),

        UPDATE_MY_LOGIN_ACCOUNT(601),
        UPDATE_FRIEND_CARD_REENTRY(611),

        // company
        UPDATE_EIGHT_USER_COMPANY_CONNECTION(701),
        UPDATE_FRIEND_CARD_COMPANY_CONNECTION(702);

        companion object {
            /**
             * value値から Kind 値を取得する
             */
            @JvmStatic
            fun of(value: Int): Kind {
                // Scans every constant in turn; for example, of(22) gives UPDATE_SOCIAL_ACCOUNT,
                // while an unlisted code such as 4 throws.
                return Kind.values().firstOrNull { it.value == value }
                    ?: throw IllegalArgumentException("Unexpected kind (${value}) is given.")
            }
        }
    }

    /**
     * -1 marks "not set yet" here and in the attempt count and completion time below.
     */
    var processedAt: Long = -1L
    var attemptCount: Int = -1
    var completedAt: Long = -1L
}
