/*
 * Watches the Realm record for one person and rebuilds that person's team-info items on each
 * change. The items are exposed through value, alongside a change stream that carries only
 * signals.
 */
package app.callbacks

import android.content.Context
import app.colleague.ListItem
import app.colleague.PersonIdFlow
import app.colleague.createTeamInfoItems
import app.items.ItemList
import app.model.PersonProfile
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.rx.dispatch.mapNotNull
import app.company.vp.TeamIdProvider
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId

class PersonTeamInfoStore(
        private val context: Context,
        realmManager: RealmProvider,
        private val personId: PersonId,
        private val eightTeamTeamIdRepository: TeamIdProvider
) : PersonIdFlow {

    /**
     * Cache read by value. It is empty until a matching record arrives, and it is reset to empty
     * by the last lambda passed to asChangesetObservable.
     */
    private var teamMembers: List<ListItem> = emptyList()

    /**
     * Only the first matching record is used. Each emission carries no data, so subscribers read
     * value after every ItemList.Change.
     */
    private val teamInfoFlow: Observable<ItemList.Change> = realmManager.asChangesetObservable(
                    { realm -> realm.where(PersonProfile::class.java).equalTo("personIdRaw", personId.value) },
                    { },
                    { teamMembers = emptyList() })
            .mapNotNull { it.collection.firstOrNull() }
            .doOnNext { person -> teamMembers = createTeamInfoItems(context, person, eightTeamTeamIdRepository) }
            .map { ItemList.Change }
            .share()

    override val value: List<ListItem> get() = teamMembers

    override fun observeChanges(): Observable<ItemList.Change> = teamInfoFlow.hide()
}
