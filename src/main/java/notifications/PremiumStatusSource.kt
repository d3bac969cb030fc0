/*
 * Provides the current user status from app preferences and a stream of its updates. Every read
 * goes back to the preferences, and a missing stored status yields a placeholder with -1
 * identifiers, empty strings and a non-premium state rather than null.
 */
package notifications

import android.content.Context
import app.deeplink.AppVersion
import app.preferences.AppPreferences
import app.preferences.SharedKey
import app.userstatus.LatestCardCandidate
import app.userstatus.MyCardEntryStatus
import app.userstatus.UserStatus
import app.userstatus.UserStatusRepository
import premium.PremiumStatus
import io.reactivex.rxjava3.core.Observable
class PremiumStatusSource(
    private val context: Context,
    private val eightSharedPreferences: AppPreferences
) : UserStatusRepository {
  override val value: UserStatus
    get() {
      return eightSharedPreferences.getUserStatus() ?: UserStatus(
          applicationVersion = AppVersion("1.0.0"),
          eightId = -1,
          personId = -1,
          userName = "",
          country = "",
          language = "",
          firstMyCardEntryStatus = MyCardEntryStatus.BEFORE_UPLOAD,
          firstMyCardCardId = -1,
          premiumStatus = PremiumStatus.No.value,
          displayCardConditions = emptyList(),
          isTemporaryUser = false,
          appReviewFlag = false,
          facebookShareFlag = false,
          hasProposedPeople = false,
          unReadScoutRoomId = -1,
          accountRegistrationNaviVisible = false,
          genderBirthdayNaviVisible = false,
          isEightTeamMember = false,
          ableToInquireEightTeam = false,
          latestCardCandidate = LatestCardCandidate()
      )
    }

  override fun observeChanges(): Observable<UserStatus> {
    // Only preference changes whose key name matches the user status key trigger a fresh read; the
    // current value is emitted first so subscribers get a status without waiting for a change.
    return eightSharedPreferences.observeChanges().filter { it.second == SharedKey.SHARED_KEY_USER_STATUS.name }.map { value }.startWithItem(value)
  }
  /**
   * Reports loaded by checking whether the current status, possibly the placeholder, belongs to a
   * Japan user.
   */
  override fun isLoaded() = value.isJapanUser( context)
}
