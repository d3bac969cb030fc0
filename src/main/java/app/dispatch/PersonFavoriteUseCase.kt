package app.dispatch

import actions.UseCaseAction
import api.client.ApiProvider
import api.client.PeopleApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId
import app.sqlite.PersonDaoHolder

/**
 * Deletes the person on the server (the flag says whether my card goes too), then runs the local
 * deletion only after the call succeeds.
 */
class PersonFavoriteUseCase(
    override val scope: ScreenStateDispatcher,
    val personDatabase: ApiProvider<PeopleApi>,
    val friendDao: PersonDaoHolder,
    val sqliteDataSource: PersonDao
) : TwoArgUseCase<PersonId, Boolean, Unit> {

    override fun getSingle(
        personId: PersonId,
        p2: Boolean
    ): io.reactivex.rxjava3.core.Single<Unit> = personDatabase.get().deletePerson(personId.value, p2)
        .doOnComplete(UseCaseAction(this, personId, 2))
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .toSingleDefault(Unit)
}
