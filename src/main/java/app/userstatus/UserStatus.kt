package app.userstatus

import app.deeplink.AppVersion

/**
 * The signed-in user's status as the user profile API gives it (see parseUserProfile): the user
 * and person ids, locale, own card entry status, premium code, recommendations and UI flags.
 */
data class UserStatus(
    val applicationVersion: AppVersion,
    val eightId: Long,
    val personId: Long,
    val userName: String,
    val country: String,
    val language: String,
    val firstMyCardEntryStatus: MyCardEntryStatus,
    val firstMyCardCardId: Long,
    val premiumStatus: Int,
    val displayCardConditions: List<Int>,
    val isTemporaryUser: Boolean,
    val appReviewFlag: Boolean,
    val facebookShareFlag: Boolean,
    val hasProposedPeople: Boolean,
    val unReadScoutRoomId: Long,
    val accountRegistrationNaviVisible: Boolean,
    val genderBirthdayNaviVisible: Boolean,
    val isEightTeamMember: Boolean,
    val ableToInquireEightTeam: Boolean,
    val latestCardCandidate: LatestCardCandidate
) {
    /** The user's own card has been entered. */
    fun isAuthorized(): Boolean = firstMyCardEntryStatus.isAuthorized

    /** The user holds a premium plan; an unknown stored value reads as not premium. */
    fun isPremium(): Boolean = premium.PremiumStatus.from(premiumStatus).isPremium

    /**
     * Card updates are carried into the device (contacts sync) only for a user whose own card is
     * entered and who is no temporary user.
     */
    val isUpdateInformationNeeded: Boolean
        get() = isAuthorized() && !isTemporaryUser

    /** The user's country is Japan (a placeholder status with no country is not). */
    fun isJapanUser(context: android.content.Context): Boolean =
        country.equals(java.util.Locale.JAPAN.country, ignoreCase = true)

    /**
     * The user has a my page to share updates from: a registered user (no temporary one) whose
     * own card is entered.
     */
    fun hasMyPage(): Boolean = isAuthorized() && !isTemporaryUser
}
