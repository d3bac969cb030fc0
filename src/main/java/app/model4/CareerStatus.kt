/*
 * Maps integer job-change status codes to enum constants and to localized display strings. Codes
 * that match no constant fall back to UNKNOWN instead of throwing.
 */
package app.model4

import android.content.Context
import net.eightapp.R

/**
 * 現在の転職状況の種類。
 */
enum class CareerStatus(val value: Int) {
    UNKNOWN(0),
    ACTIVE(1),
    JUST_INTEND(2),
    DO_SOMEDAY(3),
    NOTHING(4);

    companion object {
        /**
         * @param value. 0-4
         */
        @JvmStatic
        fun of(value: Int): CareerStatus = CareerStatus.fromValue(value)

        /**
         * Searches the constants in order; for example, 2 gives JUST_INTEND and 7 gives UNKNOWN.
         */
        fun fromValue(value: Int): CareerStatus {
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

    /**
     * Resolves one string resource per constant through the given Context; the when is exhaustive,
     * so a new constant needs a new branch here.
     */
    fun toText(context: Context): String {
        return when (this) {
            ACTIVE -> context.getString(R.string.profile_item_background_career_info_editing_screen_status_move_asap)
            JUST_INTEND -> context.getString(R.string.profile_item_background_career_info_editing_screen_status_thinking)
            DO_SOMEDAY -> context.getString(R.string.profile_item_background_career_info_editing_screen_status_receiving_offers)
            NOTHING -> context.getString(R.string.profile_item_background_career_info_editing_screen_status_not_interested)
            UNKNOWN -> context.getString(R.string.profile_item_background_career_info_editing_screen_status_not_set)
        }
    }
}
