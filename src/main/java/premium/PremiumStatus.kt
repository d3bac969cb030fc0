package premium

/**
 * The user's premium plan as stored in UserStatus.premiumStatus (an Int) and on SQLitePerson.
 * Any stored value other than Premium's reads as No, so an unknown value never grants premium.
 */
enum class PremiumStatus(val value: Int) {
    No(0),
    Premium(1);

    val isPremium: Boolean
        get() = this == Premium

    companion object {
        @JvmStatic
        fun from(value: Int): PremiumStatus = values().firstOrNull { it.value == value } ?: No

        @JvmStatic
        fun fromValue(value: Int): PremiumStatus = from(value)
    }
}
