/*
 * Models the rows of a scan detail screen as a closed hierarchy: a person header, correction hints
 * carrying a Transition2 tip, two fixed action rows, and titled rows whose labels come from
 * ScanDetailField. Being sealed, a when expression over these item types can be checked for
 * exhaustiveness.
 */
package scan

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.scanstatus.ScanStatus.CorrectionScanStatus
import net.eightapp.R
import net.dorviria.domain.user.UserIcon
import transition.Transition2

sealed class ScanDetailItem {
  data class PersonInfo(
      val name: String,
      val userIcon: UserIcon
  ) : ScanDetailItem()

  sealed class CorrectionHint(val tip: Transition2) : ScanDetailItem() {
    abstract val textRes: Int

    @get:DrawableRes
    abstract val iconRes: Int

    class FastestCorrection(tip: Transition2) : CorrectionHint(tip) {
      @StringRes
      override val textRes = R.string.card_shooting_scan_fastest_correction

      @DrawableRes
      override val iconRes = R.drawable.icon_timer_blue
    }

    class AllCorrectionGuide(tip: Transition2) : CorrectionHint(tip) {
      @StringRes
      override val textRes = R.string.card_shooting_scan_all_correction_guide

      @DrawableRes
      override val iconRes = R.drawable.icon_business_card_blue
    }
  }

  sealed class ActionRow : ScanDetailItem() {
    /**
     * Holds a CorrectionScanStatus variant, yellow for PrimaryAction and purple for
     * SecondaryAction, each built once when its object initializes.
     */
    abstract val iconRes: CorrectionScanStatus

    object PrimaryAction :
        ActionRow() {
      override val iconRes = CorrectionScanStatus.YellowCorrectionStatus()
    }

    object SecondaryAction :
        ActionRow()  {
      override val iconRes = CorrectionScanStatus.PurpleCorrectionStatus()
    }
  }

  sealed class TitledItem(val title: ScanDetailField) : ScanDetailItem() {

    class TextItem(title: ScanDetailField, val value: String) : TitledItem(title)

    /**
     * Pairs a titled value with a Promotion, which may be NoPromotion.
     */
    class TitledActionItem(
        title: ScanDetailField,
        val value: String,
        val action: Promotion
    ) : TitledItem(title)
  }

  sealed class Promotion {

    /**
     * promotionUrl may be null, unlike NoPromotion, which carries no data at all.
     */
    data class Part(val promotionUrl: String?): Promotion()

    object NoPromotion : Promotion()
  }

  /**
   * isFullEntry is true for five fields (name, company, mail, company phone, mobile phone) and
   * false for the other six.
   */
  enum class ScanDetailField(val isFullEntry: Boolean, @StringRes val textResId: Int) {
    NAME(true, R.string.card_shooting_detail_screen_name),
    COMPANY_NAME(true, R.string.card_shooting_detail_screen_company),
    DEPARTMENT(false, R.string.card_shooting_detail_screen_department),
    TITLE(false, R.string.card_shooting_detail_screen_position),
    MAIL(true, R.string.card_shooting_detail_screen_mail),
    COMPANY_PHONE(true, R.string.card_shooting_detail_screen_phone_number_1),
    FAX(false, R.string.card_shooting_detail_screen_phone_number_4),
    MOBILE_PHONE(true, R.string.card_shooting_detail_screen_phone_number_5),
    POSTAL_CODE(false, R.string.card_shooting_detail_screen_postal_code),
    ADDRESS(false, R.string.card_shooting_detail_screen_address),
    URL(false, R.string.card_shooting_detail_screen_url)
  }
}
