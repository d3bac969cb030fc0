package app.scanstatus

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.eightapp.R

/**
 * The coloured sticky shown on a scanned card row: blue when the card's owner uses the app, green
 * when its data has been verified, gray otherwise. A text resource of 0 means the sticky has no
 * label.
 */
sealed class ScanStatus {
    abstract class TintedScanStatus(
        @StringRes val textRes: Int,
        @ColorRes val colorRes: Int,
        @DrawableRes val iconRes: Int,
    ) : ScanStatus() {
        /**
         * The red sticky of a card whose data entry failed.
         */
        class RedStatus(@StringRes textRes: Int) : TintedScanStatus(textRes, R.color.scan_status_red, R.drawable.bg_scan_status_red)

        /**
         * The purple sticky of a card whose data is still being entered or updated.
         */
        class PurpleStatus(@StringRes textRes: Int) : TintedScanStatus(textRes, R.color.scan_status_purple, R.drawable.bg_scan_status_purple)
    }

    class BlueStatus : TintedScanStatus(R.string.scan_status_owner, R.color.scan_status_blue, R.drawable.bg_scan_status_blue)

    class GreenStatus : TintedScanStatus(R.string.scan_status_verified, R.color.scan_status_green, R.drawable.bg_scan_status_green)

    class GrayStatus : TintedScanStatus(R.string.scan_status_unverified, R.color.scan_status_gray, R.drawable.bg_scan_status_gray)

    /**
     * The sticky of the scan detail screen telling how the card's data is corrected: yellow when
     * staff enter it by hand, purple for the fastest correction.
     */
    sealed class CorrectionScanStatus(
        @StringRes val textResId: Int,
        @ColorRes val textColorResId: Int,
        @DrawableRes val backgroundResId: Int,
    ) : ScanStatus() {
        class YellowCorrectionStatus : CorrectionScanStatus(R.string.card_shooting_scan_hand_correction_staff_now, R.color.scan_status_yellow, R.drawable.bg_scan_status_yellow)

        class PurpleCorrectionStatus : CorrectionScanStatus(R.string.card_shooting_scan_fastest_correction, R.color.scan_status_purple, R.drawable.bg_scan_status_purple)
    }
}
