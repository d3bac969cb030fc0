/*
 * Merges several CompanyPageItemsFlow sources into one stream of company page items. Three
 * CombinedListStore sources are always built, each pairing a count stream with a list store over
 * the same data source. Two more are added only when withOptionalSources is true. observeChanges
 * combines the latest lists, maps them with MapperFunction.INSTANCE_2 and passes each result to
 * DispatchAction, while value reads items.
 */
package fenrabex.list

import company.session.CompanyLoader
import company.page.CompanyPageItem
import company.page.CompanyPageItemsFlow
import company.page.CompanyStatusFlow
import app.contacts.shared.SharedContactsState
import app.dispatch2.DispatchAction
import app.functions.ListCombiners
import app.tallarex.FenraBexListItemSource
import app.post.item.PostItemProvider
import app.userstatus.UserStatusRepository
import card.step.StepSourceAdapter
import company.source.CompanyItemSource
import company2.ColleaguesCountStream
import company2.CombinedListStore
import company2.CompanyOverviewStore
import company2.CompanyStatusListStore
import company2.CompanyStatusOnlyListStore
import company2.FenraBexCountStream
import company2.MapperFunction
import company2.PostItemsListStore
import company2.RelatedPersonCountStream
import dc.a_2
import io.reactivex.rxjava3.core.Observable

class FenraBexListStore constructor(
    fenraBexListItemStore: FenraBexListItemSource,
    companyStatusStore: CompanyStatusFlow,
    colleaguesStore: CompanyItemSource,
    relatedPersonStore: CompanyLoader,
    postItemsStore: PostItemProvider,
    userStatusStore: UserStatusRepository,
    withOptionalSources: Boolean
) : CompanyPageItemsFlow {


    /**
     * filterNotNull drops the optional entries, so sources holds three flows when
     * withOptionalSources is false and five when it is true. This order is the order in which the
     * flows reach combineLatest.
     */
    val sources = arrayOf<CompanyPageItemsFlow?>(
        CombinedListStore(
            FenraBexCountStream(fenraBexListItemStore),
            CompanyStatusListStore(companyStatusStore, fenraBexListItemStore),
            StepSourceAdapter(),
            1
        ),
        CombinedListStore(
            ColleaguesCountStream(colleaguesStore),
            CompanyOverviewStore(companyStatusStore, colleaguesStore),
            SharedContactsState(userStatusStore, colleaguesStore),
            3
        ),
        CombinedListStore(
            RelatedPersonCountStream(relatedPersonStore),
            CompanyOverviewStore(companyStatusStore, relatedPersonStore),
            StepSourceAdapter(),
            2
        ),
        if (withOptionalSources) CompanyStatusOnlyListStore(companyStatusStore) else null,
        if (withOptionalSources) PostItemsListStore(postItemsStore) else null,
    ).filterNotNull()

    /**
     * Starts empty, so value returns an empty list until something assigns items. observeChanges
     * itself never assigns it.
     */
    var items: List<CompanyPageItem> = listOf()

    override val value: List<CompanyPageItem>
        get() = items

    override fun observeChanges(): Observable<List<CompanyPageItem>> {
        // combines the latest lists of all sources, starting with the empty hiring item
        val combined = Observable.combineLatest(sources.map { it.observeChanges() }, ListCombiners.LIST_TO_UNIT_3)
        // combineLatest emits only once every source has emitted, so until then subscribers see
        // only the start item. That item is added after the map, so it is never mapped.
        val started = combined.map(MapperFunction.INSTANCE_2)
            .startWithItem(listOf(CompanyPageItem.HiringEmpty))
        return started.doOnNext(DispatchAction(this, 21))
    }

}
