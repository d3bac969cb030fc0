/*
 * Lists the menu actions a career-history card can offer, each paired with the string resource
 * used as its label.
 */
package app.taltatia

import androidx.annotation.StringRes
import net.eightapp.R

enum class TaltaTiaAction(
    @StringRes val stringRes: Int
) {
    EDIT_CARD_INFO(R.string.career_history_edit_card),
    CHANGE_TO_SUB_CARD(R.string.career_history_set_as_current_card),
    CHANGE_TO_PAST_CARD(R.string.career_history_set_as_old_card),
    DELETE_CARD(R.string.career_history_delete_card),
}
