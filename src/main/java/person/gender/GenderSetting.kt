/*
 * Pairs each selectable gender setting with its gender and position and turns it into a localized
 * label; UNSET has no gender and index -1.
 */
package person.gender

import android.content.Context
import net.eightapp.R

enum class GenderSetting(val gender: Gender?, val index: Int) {
    MALE(Gender.MALE, 0),
    FEMALE(Gender.FEMALE, 1),
    UNSET(null, -1);

    /**
     * The when covers all three entries, so any new entry needs a label here.
     */
    fun toText(context: Context): String {
        return when (this) {
            MALE -> context.resources.getString(R.string.profile_item_sex_man)
            FEMALE -> context.resources.getString(R.string.profile_item_sex_woman)
            UNSET -> context.getString(R.string.common_unset_placeholder)
        }
    }
    fun isUnSet(): Boolean {
        return this == UNSET
    }

    companion object {
        /** The setting that shows the given gender; an unknown gender shows as unset. */
        fun fromGender(gender: Gender): GenderSetting = values().firstOrNull { it.gender == gender } ?: UNSET
    }
}
