/*
 * Flattens the educational records of all cards into ProfileItem edit states, caches the latest
 * list for getValue, and reports each distinct new list only as Unchanged.
 */
package app.career

import app.colleague.ColleagueFlow
import app.colleague.ProfileItem
import app.items.ItemList
import app.rx.dispatch.logInfo
import card.view.CardRepository
import io.reactivex.rxjava3.core.Observable

class SchoolListStore(
    meInfoRepository: CardRepository
) : ColleagueFlow {

    private val updates: Observable<ItemList.Change>
    private var items: List<ProfileItem> = listOf()

    init {
        // Equal consecutive lists are skipped; share keeps one upstream subscription, and items is
        // updated only while something is subscribed.
        updates = meInfoRepository.observeCards()
            .map { list -> list.flatMap{ it.educationalRecordContents }.map { it.toEditState() } }
            .distinctUntilChanged()
            .logInfo()
            .doOnNext { items = it }
            .map<ItemList.Change> { ItemList.Change.Unchanged }
            .share()
    }

    override fun getValue(): List<ProfileItem> {
        return this.items
    }

    override fun observeChanges(): Observable<ItemList.Change> {
        return android.support.v4.media.a_2.i(updates, updates)
    }
}
