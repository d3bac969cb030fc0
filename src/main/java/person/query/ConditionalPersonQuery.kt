package person.query

import api.client.ApiProvider
import api.client.PeopleApi
import app.company.vp.TeamIdProvider
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.person.api.PersonWriteApi
import app.person5.PersonDataSource
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId

/**
 * Loads whether a person's contact is shared with the user's team (the share state the friend
 * card menu shows) and stores it on the person, through the first commit's load of it (the old
 * graph builds this query over app.person5.PersonDataSource): the team's shared contact of the
 * person (shared_contact.json), stored by [writeApi].updateProfile (ZenviRioRealmStore: the
 * person's ReadState with the response's "shared", which PersonStatusStore reads); a 404 (not
 * shared) stores nothing. The counterpart of PersonTagQuery, which shares it.
 */
class ConditionalPersonQuery(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<PeopleApi>,
    private val writeApi: PersonWriteApi,
    private val teamIdProvider: TeamIdProvider
) : OneArgUseCase<PersonId, Unit> {

    private val sharedContact = PersonDataSource(scope, apiProvider, writeApi, teamIdProvider)

    /**
     * Deferred: a user in no team (teamIdProvider throws) gets the failure on the dispatcher, not
     * a crash of the screen that executes the query.
     */
    override fun getSingle(arg: PersonId): Single<Unit> = Single.defer { sharedContact.getSingle(arg) }
}
