/*
 * Turns a person's profile and card id into card list items, recomputing values whenever either
 * source changes and emitting Unchanged so callers reread getValue.
 */
package app.person

import android.support.v4.media.a_2
import app.profile.card.CardIdSource
import app.items.ItemList
import app.person2.PersonProfileSource
import app.colleague.ColleagueItemFlow
import app.colleague.ProfileItem
import io.reactivex.rxjava3.core.Observable
import app.company.vp.TeamIdProvider

internal class PersonProfileItemsObserver(
    private val personProfileStore: PersonProfileSource,
    private val cardIdSource: CardIdSource,
    private val eightTeamTeamIdRepository: TeamIdProvider,
    private val enabled: Boolean
) : ColleagueItemFlow {

    private var values: List<ProfileItem.CardListItem> = listOf()

    override fun getValue(): List<ProfileItem.CardListItem> =
        values

    /**
     * Nothing is emitted and values stays empty until both sources have emitted; after that, each
     * emission builds a fresh mapper from the team id provider and enabled flag and applies it to
     * the current profile and card id.
     */
    private val state: Observable<ItemList.Change> =
        Observable.combineLatest(
            personProfileStore.observeChanges(),
            cardIdSource.observeChanges()
        ) { _, _ -> Unit }
            .doOnNext {
                values = createProfileItemMapper(eightTeamTeamIdRepository, enabled)(
                    personProfileStore.value,
                    cardIdSource.value
                )
            }
            .map { ItemList.Change.Unchanged }
            .share()

    override fun observeChanges(): Observable<ItemList.Change> = a_2.i(state, state)
}
