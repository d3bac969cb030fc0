/*
 * Adapts one quick-scan result to the shared person list item, adding its OCR id, entry flag,
 * tier, invite choice and link state. Only shouldInvite can change after construction.
 */
package scan

import app.model4.ShareScope
import app.person2.LinkStatusIcon
import app.person2.PersonIdentity.PersonListItem
import app.profile.card.EntryStatus.SummarizedStatus
import app.scanstatus.ScanStatus.TintedScanStatus
import core.option.None
import core.option.Option
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

data class QuickFenbeRa(
    val ocrId: OcrId,
    override val personId: PersonId,
    override val personKind: ShareScope,
    override val linkStatusIcon: LinkStatusIcon,
    override val cardImage: CardImage,
    override val companyName: String,
    override val department: String,
    override val title: String,
    override val nameOrUpdatingStatus: String,
    override val userIcon: Option<UserIcon>,
    override val sticky: Option<TintedScanStatus>,
    val isFullEntry: Boolean,
    val fenbeRaStatus: EntryTier,
    var shouldInvite: Boolean,
    val isLinked : Boolean
) : PersonListItem {

  /**
   * The list identity is personId, so rows are keyed by person rather than by OCR id.
   */
  override val id: Any
    get() = personId

  /**
   * Both summarizedEntryStatus and alert always return None here, so a quick-scan row never
   * carries an entry summary or alert text.
   */
  private val fenbeRaStatusFlow = None
  override val summarizedEntryStatus: Option<SummarizedStatus>
    get() = fenbeRaStatusFlow

  private val nameFlow = fenbeRaStatusFlow
  override val alert: Option<String>
    get() = nameFlow

}
