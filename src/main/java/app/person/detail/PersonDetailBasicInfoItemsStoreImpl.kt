/*
 * Builds the profile items for a person-detail view by combining a person-profile source with a
 * card source. The list is rebuilt whenever either source changes. Each rebuild runs the
 * department/title and contact-list builders synchronously, caches the result for getValue and
 * publishes it as a clear-and-replace change.
 */
package app.person.detail

import app.colleague.ProfileInfoSource
import app.colleague.ProfileItem
import app.items.ItemList
import app.person2.PersonProfileSource
import app.profile.card.CardIdSource
import app.result.CombinedProfileCardStore
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import io.reactivex.rxjava3.core.Observable

class PersonDetailBasicInfoItemsStoreImpl(
        private val personProfileStore: PersonProfileSource,
        private val profileSource: CardIdSource
) : ProfileInfoSource {
    /**
     * This stays empty until both sources have emitted at least once while changes() has a
     * subscriber, because combineLatest waits for both and the pipeline is lazy.
     */
    private var items: List<ProfileItem> = emptyList()

    // Rebuilds the item list whenever either source changes.
    private val itemsState = Observable.combineLatest(
            personProfileStore.observeChanges().map { Unit },
            (profileSource as CombinedProfileCardStore).observeChanges().map { Unit }
    ) { _, _ -> Unit }
            .map {
                val basicInfo = personProfileStore.value
                val profile = profileSource.value
                // runBlocking holds the emitting thread until the flow completes. The
                // department/title item always comes first. When basicInfo holds no value, only
                // that item can appear.
                runBlocking {
                    flow<ProfileItem> {
                        createDepartmentAndTitle(profile)
                        basicInfo.getOrNull()?.let { createCardInfoList(it, profile) }
                    }.toList()
                }
            }
            .doOnNext { items = it }
            .map { ItemList.Change.createByClear(items) }
            .share()


    override fun changes(): Observable<ItemList.Change> {
        return itemsState
    }

    override fun getValue(): List<ProfileItem> {
        return items
    }
}
