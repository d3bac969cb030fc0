/*
 * Invites a person through the people API and reports success as a Single that emits Unit.
 */
package net.dorviria.component.personDetail.domain.person

import api.client.ApiProvider
import api.client.PeopleApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.Single

/**
 * 名刺交換：招待 UseCase
 */
class SendInvitationUseCase(
    override val scope: ScreenStateDispatcher,
    private val repositoryProvider: ApiProvider<PeopleApi>
) : OneArgUseCase<PersonId, Any> {
    class IsImportedCardException : RuntimeException()

    /**
     * Every failure of the invite call is swapped for IsImportedCardException, so the original
     * error never reaches the caller.
     */
    override fun getSingle(id: PersonId): Single<Any> {
        return repositoryProvider.get()
            .inviteUser(id.value)
            .toSingleDefault<Any>(Unit)
            .onErrorResumeNext { Single.error<Any>(IsImportedCardException()) }
    }
}
