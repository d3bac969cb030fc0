package app.person4

import api.client.ApiProvider
import api.client.PeopleApi
import app.person6.PersonTransactionWriter
import net.dorviria.domain.person.PersonId
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single

/**
 * Loads a person's personal memos and the related exchange history.
 */
class PersonHistoryLoader(
    override val scope: ScreenStateDispatcher,
    val peopleApi: ApiProvider<PeopleApi>,
    val exchangeRepository: PersonTransactionWriter
) : OneArgUseCase<PersonId, Any> {

    override fun getSingle(personId: PersonId): Single<Any> {
        // The memo request runs first; its "personal_memos" are written for personId (a response
        // without them fails instead of updating the person), and the result is Unit.
        return peopleApi.get()
            .getPersonalMemos(personId.value)
            .doOnSuccess { rootNode -> exchangeRepository.update(personId, rootNode.get("personal_memos")!!) }
            .map<Any> { Unit }
    }
}
