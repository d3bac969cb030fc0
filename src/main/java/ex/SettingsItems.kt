package ex

import android.content.Context
import app.userstatus.UserStatus
import app.view.ReleaseFeatureGate
import connection.HasUnsentFriendPhotoData
import connection.SettingsItem
import connection.SettingsItem.ActionItem
import connection.SettingsItem.RowItem
import connection.SettingsItem.SectionTitle

/**
 * The rows of the other settings list (OtherSettingsFragment) for [userStatus], in sections:
 * - premium: the contract status (PremiumInfoActivity) for a premium user, the premium promotion
 *   for the others;
 * - settings: the login information (a temporary user first sets a login id: SetUserIdActivity;
 *   the others see theirs: UserIdSettingActivity), password, security, country of use, mail and
 *   notification settings, exchange request reception, the company relationship, scout messages,
 *   the identifier code (Japan: the starter pack code; elsewhere: the scan service code, both
 *   screens are titled "get identifier code") and "sync now";
 * - other: about Eight and the app's version;
 * then logout (carrying whether friend photos are still unsent) and erasing all data (carrying the
 * premium flag, so that a premium user is asked about the contract first).
 * A temporary user has no password of his own yet, so the password row is left out for him.
 */
fun ReleaseFeatureGate.createItems(
    context: Context,
    userStatus: UserStatus,
    unsentFriendPhotoData: HasUnsentFriendPhotoData,
): List<SettingsItem> {
    val isPremium = userStatus.isPremium()
    val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    return listOfNotNull(
        SectionTitle.PremiumSectionTitle,
        if (isPremium) RowItem.PremiumContractStatusItem else RowItem.UnregisteredContractStatusItem,
        SectionTitle.SettingsSectionTitle,
        if (userStatus.isTemporaryUser) RowItem.AccountLoginInformationItem else RowItem.LoginInformationItem,
        if (userStatus.isTemporaryUser) null else RowItem.PasswordItem,
        RowItem.SecurityItem,
        RowItem.CountryOfUseItem,
        RowItem.MailSettingsItem,
        RowItem.NotificationSettingsItem,
        RowItem.BusinessCytaTiaRequestItem,
        RowItem.CompanyRelationshipItem,
        RowItem.ScoutMessageReceptionItem,
        if (userStatus.isJapanUser(context)) RowItem.IdentifierCodeItem else RowItem.IdentifierCodeIssueItem,
        RowItem.SyncNowItem,
        SectionTitle.OtherSectionTitle,
        RowItem.AboutEightItem,
        SettingsItem.VersionName(versionName),
        ActionItem.Logout(unsentFriendPhotoData.value),
        ActionItem.Delete(isPremium),
    )
}
