package auth

/**
 * How much of the account's data a sign-in synchronises right after it succeeds.
 */
enum class SyncScope {
    /** Everything: cards, people and settings. */
    ALL
}
