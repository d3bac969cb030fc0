/*
 * Rejects a person's connection on the server and, only after that succeeds, sets the person's
 * link request status to NONE in the detail repository, emitting Unit.
 */
package app.person4

import api.client.ApiProvider
import api.client.PeopleApi
import app.person.detail2.PersonRepository as PersonDetailRepository
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly as wrapSingle
import app.person2.LinkRequestStatus
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single

class PersonDetailLoader(
    override val scope: ScreenStateDispatcher,
    val apiProvider: ApiProvider<PeopleApi>,
    val personDetailRepository: PersonDetailRepository
) : OneArgUseCase<PersonId, Unit> {

    override fun getSingle(personId: PersonId): Single<Unit> {
        // wrapSingle is RxJavaPlugins.onAssembly under an import alias, so an assembly hook
        // registered with RxJava sees this Single; with no hook it returns the same Single.
        return wrapSingle(
            apiProvider.get()
                .rejectPersonalConnection(personId.value)
                .toSingleDefault(Unit)
                .doOnSuccess { personDetailRepository.requestLink(personId, LinkRequestStatus.NONE) }
        )
    }
}
