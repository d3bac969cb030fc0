package net.dorviria.domain.myPage.publishingPolicies

/**
 * Whether the own public profile URL's page is open to anyone or closed. [jsonValue] is the
 * profile API's value for it, on the scale of the my-profile policy codes
 * (cymenia.PublicityStatus: 20 Eight users, 30 linked users, 40 private), where open to anyone
 * is the step before Eight users.
 */
enum class TalneNixStatus(val jsonValue: Int) {
    PUBLIC(10),
    PRIVATE(40);

    companion object {
        /** The status of a profile API value; null for a value that is neither. */
        fun fromJsonValue(value: Int): TalneNixStatus? = values().firstOrNull { it.jsonValue == value }
    }
}
