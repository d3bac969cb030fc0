package app.person4

import api.client.ApiProvider
import api.client.PeopleApi
import app.callbacks3.SwitchCallback
import app.person6.PersonTransactionWriter
import app.rx.mapping.MappingFunction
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
        // The memo request runs first; SwitchCallback then continues for personId and
        // MappingFunction shapes the final result.
        return peopleApi.get()
            .getPersonalMemos(personId.value)
            .doOnSuccess(SwitchCallback(this, personId, 1))
            .map(MappingFunction.VARIANT_0)
    }
}
