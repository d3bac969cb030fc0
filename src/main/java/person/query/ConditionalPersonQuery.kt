package person.query

import api.client.ApiException
import api.client.ApiProvider
import api.client.PeopleApi
import app.company.vp.TeamIdProvider
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.person.api.PersonWriteApi
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId

/**
 * Loads whether a person's contact is shared with the user's team (the share state the friend
 * card menu shows) and stores it on the person: a shared contact found means shared, a 404 means
 * not shared (the counterpart of PersonTagQuery, which shares it).
 */
class ConditionalPersonQuery(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<PeopleApi>,
    private val writeApi: PersonWriteApi,
    private val teamIdProvider: TeamIdProvider
) : OneArgUseCase<PersonId, Unit> {

    /**
     * Deferred: a user in no team (teamIdProvider throws) gets the failure on the dispatcher, not
     * a crash of the screen that executes the query.
     */
    override fun getSingle(arg: PersonId): Single<Unit> =
        Single.defer { apiProvider.get().getSharedContact(teamIdProvider.get().rawValue, arg.value) }
            .map { true }
            .onErrorResumeNext {
                if (it is ApiException && it.isStatus(404)) Single.just(false) else Single.error(it)
            }
            .doOnSuccess { shared -> writeApi.updateFlag(arg, shared) }
            .map { }
}
