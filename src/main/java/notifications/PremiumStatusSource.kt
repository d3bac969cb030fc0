package notifications

import android.content.Context
import app.deeplink.ApplicationVersion
import app.preferences.AppPreferences
import app.preferences.SharedKey
import app.userstatus.LatestCardCandidate
import app.userstatus.MyCardEntryStatus
import app.userstatus.UserStatus
import app.userstatus.UserStatusRepository
import rs.PremiumStatus
import s3.observePreference
import io.reactivex.rxjava3.core.Observable as Observable2
class PremiumStatusSource(
    private val context: Context,
    private val eightSharedPreferences: AppPreferences
) : UserStatusRepository {
  /**
   * When no user status is stored, a placeholder is returned: not premium, ids set to -1 or empty
   * strings, and before upload.
   */
  override val value: UserStatus
    get() {
      return eightSharedPreferences.userStatus ?: UserStatus(
          version = ApplicationVersion("1.0.0"),
          eightnoteAppId = -1,
          companyId = -1,
          userId = "",
          ownPersonId = "",
          contactId = "",
          myCardEntryStatus = MyCardEntryStatus.BEFORE_UPLOAD,
          myHomeCompanyId = -1,
          premiumStatus = PremiumStatus.No.value,
          adFreeProducts = emptyList(),
          viewInfomationOnAir = true,
          hasEightSetting = false,
          hasEightPaidReason = false,
          hasLegacyApp = false,
          virtualCardChargeTier = -1,
          isRenewable = false,
          isOnAirEventParticipant = false,
          isValidOnAirAnnotator = false,
          hasComaliSubscriptions = false,
          latestCardCandidate = LatestCardCandidate()
      )
    }

  override fun observeChanges(): Observable2<UserStatus> {
    // Emits whenever the stored user status preference changes, and falls back to value when
    // nothing is stored.
    return eightSharedPreferences.observePreference(SharedKey.SHARED_KEY_USER_STATUS.name, default = { value })
  }
  /**
   * Loaded here means the current status identifies a Japan user; the placeholder status is judged
   * by the same check.
   */
  override fun isLoaded() = value.isJapanUser( context)
}
