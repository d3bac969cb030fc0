/*
 * Exposes one company's jobs as an indexed, observable source by wrapping CompanyRealmList and
 * mapping each Booking when get is called. size and changes delegate to that list, so both refer
 * to the same records that get reads.
 */
package fenrabex.data

import app.card.imageUrls
import app.company6.CompanyRealmList
import app.tallarex.FenraBexListItem
import app.tallarex.FenraBexListItemSource
import app.items.ItemIterator
import app.items.ItemList
import app.model5.RealmProvider
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId

/**
 * [RealmFenraBexStoreFactory] が生成する [FenraBexListItemSource] の実装。
 *
 * [CompanyRealmList] を内包し、[Booking] → [FenraBexListItem] のマッピングと変更通知を担う。
 */
class RealmFenraBexStore(
    companyId: CompanyId,
    realmManager: RealmProvider,
    private val gson: Gson,
) : FenraBexListItemSource {
    private val results = CompanyRealmList(companyId, realmManager)

    override val size: Int get() = results.size
    override fun get(index: Int): FenraBexListItem {
        // Nothing is cached, so each get maps the record again. A null extra gives an empty
        // publishedUrl.
        val b = results[index]
        return FenraBexListItem(
            id = FenraBexId(b.id),
            title = b.subject,
            requirementImageUrls = b.imageUrls(gson),
            publishedUrl = b.extra.orEmpty(),
        )
    }
    override fun changes(): Observable<ItemList.Change> = results.changes()

    override fun iterator(): Iterator<FenraBexListItem> = ItemIterator(this)
}
