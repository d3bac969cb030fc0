/*
 * Entry tiers; only PREMIUM and UNDER_21 count as full entry, not OVER_21.
 */
package scan

enum class EntryTier {
    PREMIUM,
    OVER_21,
    UNDER_21,
    ;

    val isFullEntry: Boolean
        get() = this == PREMIUM || this == UNDER_21
}
