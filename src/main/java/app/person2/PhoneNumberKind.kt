/*
 * Kinds of phone number, each tied to a title string resource and a fixed ActionId.
 */
package app.person2

import androidx.annotation.StringRes
import app.action2.ActionId
import net.eightapp.R

enum class PhoneNumberKind(@StringRes val title: Int, val actionId: ActionId) {
    /**
     * Title resources do not follow declaration order: COMPANY uses _1, MOBILE _2, DEPARTMENT _3
     * and DIRECT _4.
     */
    COMPANY(R.string.people_details_card_date_phone_number_1, ActionId(999020031)),
    DIRECT(R.string.people_details_card_date_phone_number_4, ActionId(999020032)),
    DEPARTMENT(R.string.people_details_card_date_phone_number_3, ActionId(999020033)),
    MOBILE(R.string.people_details_card_date_phone_number_2, ActionId(999020034))
}
