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
    ) : ScanStatus()

    class BlueStatus : TintedScanStatus(R.string.scan_status_owner, R.color.scan_status_blue, R.drawable.bg_scan_status_blue)

    class GreenStatus : TintedScanStatus(R.string.scan_status_verified, R.color.scan_status_green, R.drawable.bg_scan_status_green)

    class GrayStatus : TintedScanStatus(R.string.scan_status_unverified, R.color.scan_status_gray, R.drawable.bg_scan_status_gray)
}
