/*
 * Pairs a card photo with its optional OCR id and entry flags, and only shouldInvite can change
 * after construction.
 */
package scan

import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.friendCardScan.PhotoId

data class CardRegistrationInfo(
    val photoId: PhotoId,
    val ocrId: OcrId?,
    val isFullEntry: Boolean,
    var shouldInvite: Boolean
)
