package app.friendcard

import app.items.ItemList
import app.model.Session
import app.model5.RealmManager
import app.model5.asArrayStoreEventObservable
import io.reactivex.rxjava3.core.Observable
import io.realm.RealmResults
import net.dorviria.domain.friendCardScan.OcrId
import scan.ScanDetailField
import scan.ScanDetailItem
import scan.ScanDetailItemList

internal class OcrScanResultList(
        private val ocrId: OcrId,
        realmManager: RealmManager,
        fenbeRaStatusActions: FenbeRaStatusActions,
        premiumPromotionHolder: PremiumPromotionHolder
) : ScanDetailItemList {

    private var realmResults: RealmResults<Session>? = null

    private var items = listOf<ScanDetailItem>()
    private val resultsFlow = Observable.combineLatest(
            realmManager.asArrayStoreEventObservable({ it.where(Session::class.java).equalTo("id", ocrId.value).findAll() }, { realmResults = it }, { realmResults = null }),
            premiumPromotionHolder.observeActions(),
            fenbeRaStatusActions.observeActions()
    ) { _, promotion, fenbeRaStatus ->
        items = realmResults?.firstOrNull()?.let { session ->
            listOfNotNull(
                    ScanDetailItem.Header(session, fenbeRaStatus),
                    promotion.getOrNull(),
                    newTextItem(ScanDetailField.NickName, session.displayName.orEmpty()),
                    newTextItem(ScanDetailField.Affiliation, session.companyName.orEmpty())
            )
        }.orEmpty()
    }
            .map { ItemList.Change.Unchanged }
            .share()

    /**
     * Returns null for an empty string so listOfNotNull leaves the row out.
     */
    fun newTextItem(field: ScanDetailField, text: String): ScanDetailItem.TitledItem? =
            if (text.isEmpty()) null else ScanDetailItem.TitledItem.TextItem(field, text)

    override fun get(index: Int): ScanDetailItem {
        return items[index]
    }

    override val size: Int
        get() = items.size

    override fun observeActions(): Observable<ItemList.Change> = resultsFlow
}
