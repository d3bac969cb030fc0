package career.cards

import java.time.Period
import premium.PremiumStatusStore

/**
 * period is fixed at one month.
 */
class ProfileSettingsViewModel(
        val premiumStatusStore: PremiumStatusStore,
        val timeSource: LastUpdatedClock
) {
    val period: Period = Period.ofMonths(1)

    /** When the premium tooltip was last dismissed (empty: never, or since the user became premium). */
    val displayedTime: LastUpdatedClock get() = timeSource

    /** How long the tooltip stays away after it was dismissed ([period]). */
    val displayInterval: Period get() = period
}
