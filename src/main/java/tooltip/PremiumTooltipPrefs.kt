package tooltip

import android.content.SharedPreferences
import career.cards.LastUpdatedClock
import core.option.None
import core.option.Option
import core.option.Some
import java.time.LocalDateTime

/**
 * When the my page's premium promotion tooltip was last shown (ProfileSettingsViewModel reads it to
 * space the tooltip out; LocalDateTimeConverter records and clears it), kept in the app's
 * preferences as an ISO local date-time.
 */
class PremiumTooltipPrefs(private val preferences: SharedPreferences) : LastUpdatedClock {

    override fun setLastUpdated(date: LocalDateTime) {
        preferences.edit().putString(KEY_DISPLAYED_TIME, date.toString()).apply()
    }

    override fun get(): Option<LocalDateTime> {
        val stored = preferences.getString(KEY_DISPLAYED_TIME, null) ?: return None
        return try {
            Some(LocalDateTime.parse(stored))
        } catch (e: java.time.format.DateTimeParseException) {
            None
        }
    }

    override fun clear() {
        preferences.edit().remove(KEY_DISPLAYED_TIME).apply()
    }

    private companion object {
        const val KEY_DISPLAYED_TIME = "premium_promote_tooltip_displayed_time"
    }
}
