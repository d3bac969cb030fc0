package person.query

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.person.detail2.PersonRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.person.PersonId

/**
 * Records that the user opened a person's detail (the recent-access list), off the main thread.
 */
class PersonSyncQuery(
    override val scope: ScreenStateDispatcher,
    @JvmField val helper: PersonRepository
) : OneArgUseCase<PersonId, Unit> {

    override fun getSingle(personId: PersonId): Single<Unit> =
        Single.fromCallable { helper.refresh(personId) }.subscribeOn(Schedulers.io())
}
