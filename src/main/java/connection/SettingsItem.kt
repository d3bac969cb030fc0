/*
 * Defines every entry a settings list can show: section titles, navigable rows, logout and delete
 * actions, and the version line, each with a string resource for its label. Every entry's id is
 * the entry itself, so singleton objects match only themselves and the data classes match by their
 * fields. Because the hierarchy is sealed, a when over SettingsItem can be checked for
 * completeness.
 */
package connection

import androidx.annotation.StringRes
import app.identity.Identifiable
import net.eightapp.R

sealed class SettingsItem : Identifiable {
    /**
     * Returning this makes id equality follow equals: Logout(true) and Logout(false) get different
     * ids, while two separate Logout(true) instances get equal ones.
     */
    override val id: Any
        get() = this

    sealed class SectionTitle(@StringRes val titleRes: Int) : SettingsItem() {
        object SettingsSectionTitle : SectionTitle(titleRes = R.string.other_settings_title_settings_string)

        object OtherSectionTitle : SectionTitle(titleRes = R.string.other_settings_title_other_string)

        object PremiumSectionTitle : SectionTitle(titleRes = R.string.other_settings_title_premium_string)
    }

    /**
     * LoginInformationItem and AccountLoginInformationItem share one label resource, as do
     * IdentifierCodeIssueItem and IdentifierCodeItem, yet each object is its own id, so a list
     * still tells them apart.
     */
    sealed class RowItem(@StringRes val titleRes: Int) : SettingsItem() {
        val subtitle = ""

        object IdentifierCodeItem : RowItem(titleRes = R.string.other_settings_get_identifier_code)

        object SyncNowItem : RowItem(titleRes = R.string.other_settings_sync_now)

        object AccountLoginInformationItem : RowItem(titleRes = R.string.other_settings_login_information)

        object PasswordItem : RowItem(titleRes = R.string.other_settings_password)

        object SecurityItem : RowItem(titleRes = R.string.other_settings_security)

        object BusinessCytaTiaRequestItem :
            RowItem(titleRes = R.string.other_settings_receiving_business_card_exchange_request)

        object CompanyRelationshipItem :
            RowItem(titleRes = R.string.other_settings_about_the_relationship_with_the_company)

        object MailSettingsItem : RowItem(titleRes = R.string.other_settings_mail_settings)

        object NotificationSettingsItem : RowItem(titleRes = R.string.other_settings_notification_settings)

        object ScoutMessageReceptionItem : RowItem(titleRes = R.string.other_settings_receive_scout_message)

        object PremiumContractStatusItem : RowItem(titleRes = R.string.other_settings_premium_contract_status)

        object UnregisteredContractStatusItem :
            RowItem(titleRes = R.string.other_settings_premium_contract_status_unregistered)

        object AboutEightItem : RowItem(titleRes = R.string.other_settings_about_Eight)

        object LoginInformationItem : RowItem(titleRes = R.string.other_settings_login_information)

        object IdentifierCodeIssueItem : RowItem(titleRes = R.string.other_settings_get_identifier_code)

        object CountryOfUseItem : RowItem(titleRes = R.string.other_settings_country_of_use)
    }

    sealed class ActionItem(@StringRes val titleRes: Int) : SettingsItem() {
        data class Logout(
            val hasUnsentFriendPhotoData: Boolean
        ) : ActionItem(titleRes = R.string.other_settings_logout)

        data class Delete(
            val isPremium: Boolean
        ) : ActionItem(titleRes = R.string.other_settings_erase_all_data)
    }

    data class VersionName(
        val versionName: String
    ) : SettingsItem() {
        /**
         * Declared in the body rather than the constructor, so it is left out of equals, hashCode
         * and copy; only versionName decides whether two VersionName items match.
         */
        @StringRes
        val titleRes2: Int = R.string.other_settings_version
    }
}
