/*
 * Mirrors one ItemGroup record, looked up in Realm by companyId, as up to three company search
 * rows. The Realm observable writes the matched record into company on each update and clears it
 * on clear. size and get read that field, so they see data only while changes() is subscribed.
 */
package app.list

import app.company.vp.CompanyLogo
import app.items.ItemIterator
import app.items.ItemList
import app.model.ItemGroup2 as ItemGroup
import app.model5.RealmProvider
import app.model5.asArrayStoreEventObservable
import app.search2.CompanySearchResultListItem
import app.state.FriendListSource
import io.reactivex.rxjava3.core.Observable
import io.realm.kotlin.where
import net.dorviria.domain.company.CompanyId
import kotlin.math.min

/**
 * An [ItemList] of [CompanySearchResultListItem]s for the items of an [ItemGroup].
 */
open class CompanyCardList(
        realmManager: RealmProvider,
        private val companyId: String
) : FriendListSource {

    /**
     * Stays null until the first Realm update and after a clear, which makes size 0 and get throw.
     */
    private var company: ItemGroup? = null

    /**
     * share keeps one Realm subscription for all observers. Every update is announced as
     * Unchanged, so consumers re-read size and get rather than receive item diffs.
     */
    private val sharedUpdates: Observable<ItemList.Change> =
            realmManager.asArrayStoreEventObservable(
                    query = { realm ->
                        val query = realm.where<ItemGroup>()
                        query.equalTo("id", companyId)
                        query.findAll()
                    },
                    onUpdate = {
                        company = it.firstOrNull()
                    },
                    onClear = {
                        company = null
                    }
            )
                    .share()
                    .map { ItemList.Change.Unchanged }

    override fun changes() = sharedUpdates

    override fun get(index: Int): CompanySearchResultListItem {
        // Throws when no record is loaded or the record has no items.
        return company?.items?.get(index)
                ?.let {
                    CompanySearchResultListItem(
                            companyId = CompanyId(it.key),
                            logoIcon = if (it.email.isNotEmpty() && !it.email.isBlank()) {
                                CompanyLogo.UrlLogo(it.email)
                            } else {
                                CompanyLogo.DefaultLogo
                            },
                            name = it.token
                    )
                }
                ?: throw IllegalStateException("requested index: $index")
    }

    /**
     * Capped at three: a group of 5 items gives 3, and an empty or missing group gives 0.
     */
    override val size
            get() = min(3, company?.items?.size ?: 0)

    override fun iterator() = ItemIterator(this)
}
