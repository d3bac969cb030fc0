/*
 * Watches the realm person profiles for one person, flattens each profile into profile card items,
 * and caches them in items for getValue. Subscribers receive only Unchanged change signals and
 * read the current cards through getValue after each one.
 */
package app.person

import android.support.v4.media.session.h_2
import app.model.PersonProfile
import app.items.ItemList
import net.dorviria.domain.person.PersonId
import app.colleague.FollowStateFlow
import app.colleague.ProfileCardItem
import io.reactivex.rxjava3.core.Observable
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import rxutil.mapIndexed

/**
 * 人物詳細の名刺一覧のobserver
 */
class PersonCardsObserver(
    private val personId: PersonId,
    realmManager: RealmProvider
) : FollowStateFlow {

    private var items: List<ProfileCardItem> = emptyList()

    override fun observeChanges(): Observable<ItemList.Change> =
        state.mapIndexed(FollowingZeroMapper).hide()

    override fun getValue(): List<ProfileCardItem> =
        items

    /**
     * Equal consecutive profile lists are dropped before the card items are rebuilt, and share
     * lets all subscribers reuse one upstream subscription, so items is written once per emission.
     */
    private val state: Observable<ItemList.Change> = realmManager.asChangesetObservable(
        query = { realm ->
            h_2.d(personId.value, realm.where(PersonProfile::class.java), "personIdRaw")
        },
        onClear = { items = emptyList() }
    )
        .map { it.toList() }
        .distinctUntilChanged()
        .map { profiles -> profiles.flatMap { it.toCardItems(personId) } }
        .doOnNext {
            items = it
        }
        .map { ItemList.Change.Unchanged }
        .share()
}
