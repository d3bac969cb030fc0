/*
 * Resolves four image compression configurations once, when the object is built: profile-card
 * settings for smart and manual capture, and friend-card settings for sequential and quick scan.
 * Each lookup is forced non-null, so a source lacking any of these pairs throws
 * NullPointerException during construction.
 */
package captureconfig

import app.keystore.KeyPackageSource
import scan.ImageCompressConfig.CaptureMode.MANUAL_CAPTURE
import scan.ImageCompressConfig.CaptureMode.QUICK_SCAN
import scan.ImageCompressConfig.CaptureMode.SEQUENTIAL_SCAN
import scan.ImageCompressConfig.CaptureMode.SMART_CAPTURE
import scan.ImageCompressConfig.CardType.FRIEND_CARD
import scan.ImageCompressConfig.CardType.PROFILE_CARD

class CaptureSettings(
        countryDependentSettings: KeyPackageSource
) {
  val smartCapture = countryDependentSettings.compress(PROFILE_CARD, SMART_CAPTURE)!!
  val manualCapture = countryDependentSettings.compress(PROFILE_CARD, MANUAL_CAPTURE)!!
  val sequentialScan = countryDependentSettings.compress(FRIEND_CARD, SEQUENTIAL_SCAN)!!
  val quickScan = countryDependentSettings.compress(FRIEND_CARD, QUICK_SCAN)!!
}
