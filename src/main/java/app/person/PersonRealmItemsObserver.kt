/*
 * Lists the accounts of a person's realm-stored profiles as profile items. onUpdate keeps the
 * realm query result in results, and each emission flattens the accounts of all matching profiles,
 * converts them with the team id provider and enabled flag, and stores them in values. onClear
 * empties results, values and items together.
 */
package app.person

import android.support.v4.media.a_2
import android.support.v4.media.session.h_2
import app.model.Account2
import app.model.PersonProfile
import io.realm.f1_2
import app.items.ItemList
import net.dorviria.domain.person.PersonId
import app.colleague.ColleagueFlow
import app.colleague.ProfileItem
import io.reactivex.rxjava3.core.Observable
import app.model5.RealmProvider
import app.model5.asArrayStoreEventObservable
import app.company.vp.TeamIdProvider

internal class PersonRealmItemsObserver(
    private val personId: PersonId,
    private val realmManager: RealmProvider,
    private val enabled: Boolean,
    private val eightTeamTeamIdRepository: TeamIdProvider
) : ColleagueFlow {

    private var results: f1_2<PersonProfile>? = null
    private var values: List<ProfileItem> = listOf()

    private var items: List<Account2> = listOf()

    override fun getValue(): List<ProfileItem> =
        values

    private val state: Observable<ItemList.Change> = realmManager.asArrayStoreEventObservable(
        query = { realm ->
            h_2.d(personId.value, realm.where(PersonProfile::class.java), "personIdRaw")
        },
        onUpdate = { results = it },
        onClear = {
            results = null
            values = emptyList()
            items = emptyList()
        }
    )
        .map { results?.flatMap { it.accounts }.orEmpty() }
        .doOnNext { items = it }
        .map { accounts -> accounts.map { it.toProfileItem(eightTeamTeamIdRepository, enabled) } }
        .distinctUntilChanged()
        .doOnNext { values = it }
        .map { ItemList.Change.Unchanged }
        .share()

    override fun observeChanges(): Observable<ItemList.Change> = a_2.i(state, state)
}
