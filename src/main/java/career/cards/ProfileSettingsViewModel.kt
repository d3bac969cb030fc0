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
}
