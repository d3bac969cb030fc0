/*
 * Each person menu action carries the string resource id of its label, read through resourceId.
 * SHARE and NOT_SHARE are separate constants rather than one flag.
 */
package app.colleague

import androidx.annotation.StringRes
import net.eightapp.R

enum class PersonMenuAction(
    @StringRes val resourceId: Int
) {
    DELETE(R.string.people_details_three_point_icon_delete),
    EDIT(R.string.people_details_edit_action_sheet),
    SHARE(R.string.people_details_card_date_eightuser_company_premium_share),
    NOT_SHARE(R.string.people_details_card_date_eightuser_company_premium_not_shared)
}
