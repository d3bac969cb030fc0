/*
 * Describes a captured card either by a front-image path or by an existing OCR id, each with
 * compression config, an optional back image and entry flags.
 */
package scan

import net.dorviria.domain.friendCardScan.OcrId

sealed class ScanImage(
    open val config: ImageCompressConfig,
    open val backImagePath: String?,
    open val isFullEntry: Boolean,
    open var shouldInvite: Boolean
) {

  /**
   * Data-class equality includes config, which compares by identity because ImageCompressConfig is
   * a plain class.
   */
  data class Image(
      val frontImagePath: String,
      override val config: ImageCompressConfig,
      override val backImagePath: String?,
      override val isFullEntry: Boolean,
      override var shouldInvite: Boolean,
      val uniqueKey: String?
  ) : ScanImage(config, backImagePath, isFullEntry, shouldInvite)

  data class OCR(
      val ocrId: OcrId,
      override val config: ImageCompressConfig,
      override val backImagePath: String?,
      override val isFullEntry: Boolean,
      override var shouldInvite: Boolean
  ) : ScanImage(config, backImagePath, isFullEntry, shouldInvite)

}
