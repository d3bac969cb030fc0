package premium

/**
 * The user's premium plan as stored in UserStatus.premiumStatus (an Int) and on SQLitePerson.
 * No is 1: the PERSONS table's PREMIUM_STATUS defaults to 1 and the profile parser reads a missing
 * "premium" as 1, while the fallback status uses No. Any stored value other than Premium's reads
 * as No, so an unknown value never grants premium.
 */
enum class PremiumStatus(val value: Int) {
    No(1),
    Premium(2);

    val isPremium: Boolean
        get() = this == Premium

    companion object {
        @JvmStatic
        fun from(value: Int): PremiumStatus = values().firstOrNull { it.value == value } ?: No

        @JvmStatic
        fun fromValue(value: Int): PremiumStatus = from(value)
    }
}
