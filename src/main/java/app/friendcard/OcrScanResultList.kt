/*
 * Builds the detail rows for the OCR session with this id. It rebuilds them whenever the session's
 * Realm results, the promotion or the entry status changes. combineLatest waits until all three
 * streams have emitted once, then rebuilds items. get and size read only that list, so they are
 * empty until changes() has been subscribed and every source has emitted. Each emission is
 * reported as Unchanged, and share() keeps one upstream subscription for all observers.
 */
package app.friendcard

import app.items.ItemIterator
import app.items.ItemList
import app.model.Session
import app.model5.RealmProvider as RealmManager
import fields.FieldFactory
import app.model5.asArrayStoreEventObservable
import io.reactivex.rxjava3.core.Observable
import io.realm.RealmResults
import net.dorviria.domain.friendCardScan.OcrId
import scan.ScanDetailItem.ScanDetailField
import scan.ScanDetailItem
import scan.ScanDetailItemSource as ScanDetailItemList
import net.dorviria.domain.user.UserIcon

internal class OcrScanResultList(
        private val id: OcrId,
        realmProvider: RealmManager,
        fenbeRaStatusSource: FenbeRaStatusSource,
        promotionSource: PremiumPromotionHolder
) : ScanDetailItemList {

    /**
     * Set and cleared by the Realm stream's callbacks; the combiner takes the first session from
     * it.
     */
    private var realmResults: RealmResults<Session>? = null

    private var items = listOf<ScanDetailItem>()
    private val resultsFlow = Observable.combineLatest(
            realmProvider.asArrayStoreEventObservable({ it.where(Session::class.java).equalTo(Session::userId.name, id.value).findAll() }, { realmResults = it }, { realmResults = null }),
            promotionSource.observeChanges(),
            fenbeRaStatusSource.observeChanges()
    ) { _, promotion, fenbeRaStatus ->
        items = realmResults?.firstOrNull()?.let { session ->
            // As the photo's list (PhotoScanResultList), with the read values in their fields and,
            // first, the person when the card's owner uses the app.
            val hint = promotion.getOrNull()
            // listOfNotNull drops the person row when there is no profile and the hint when there
            // is none. For example, no profile and no hint leaves the action row followed by one
            // field per ScanDetailField.
            listOfNotNull(
                    session.profile?.let { ScanDetailItem.PersonInfo(it.displayName, if (it.timezone.isBlank()) UserIcon.NoImage else UserIcon.Url(it.timezone)) },
                    if (fenbeRaStatus.isFullEntry) ScanDetailItem.ActionRow.PrimaryAction else ScanDetailItem.ActionRow.SecondaryAction,
                    hint
            ) + ScanDetailField.values().map { field ->
                FieldFactory.createField(field, readValue(session, field), hint?.tip, fenbeRaStatus.isFullEntry)
            }
        }.orEmpty()
    }
            .map<ItemList.Change> { ItemList.Change.Unchanged }
            .share()

    /**
     * What the OCR read for [field] (ImageUploadUseCase keeps the front side's full name, company
     * name, mail, company phone and mobile phone); "" for the fields it does not read.
     */
    fun readValue(session: Session, field: ScanDetailField): String = when (field) {
        ScanDetailField.NAME -> session.username
        ScanDetailField.COMPANY_NAME -> session.nickname
        ScanDetailField.MAIL -> session.email
        ScanDetailField.COMPANY_PHONE -> session.avatarUrl
        ScanDetailField.MOBILE_PHONE -> session.phone
        else -> ""
    }

    /**
     * Indexes the last built list; it throws when the index is out of range, including before the
     * first build.
     */
    override fun get(index: Int): ScanDetailItem {
        return items[index]
    }

    override val size: Int
        get() = items.size

    override fun changes(): Observable<ItemList.Change> = resultsFlow

    override fun iterator(): Iterator<ScanDetailItem> = ItemIterator(this)
}
