/*
 * Describes one scanned photo: its images, double-side flag, creation time and entry status. It
 * also records whether to invite, which picks a green or gray tint.
 */
package scan

import app.scanstatus.ScanStatus
import core.option.Option
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.friendCardScan.PhotoId

/**
 * Both isFullEntry and fenbeRaStatus are stored; nothing here keeps them consistent.
 */
data class SequentialFenbeRa(
    val photoId: PhotoId,
    val isDoubleSide: Boolean,
    val frontCardImage: CardImage,
    val backCardImage: Option<out CardImage>,
    val createdAt: Long,
    val isFullEntry: Boolean,
    val fenbeRaStatus: EntryTier,
    var shouldInvite: Boolean,
) {
    /**
     * This tint is fixed at construction, so later changes to shouldInvite don't update it.
     */
    val inviteStrategy: ScanStatus.TintedScanStatus = if (shouldInvite) { ScanStatus.GreenStatus() } else { ScanStatus.GrayStatus() }
}
