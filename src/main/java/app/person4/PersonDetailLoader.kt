package app.person4

import api.client.ApiProvider
import api.client.PeopleApi
import detail.PersonDetailRepository
import net.dorviria.domain.person.PersonId
import rxutil.wrapSingle
import sync.ClearAndSyncOnSuccessCallback
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single

/**
 * Rejects a personal connection and then clears and resyncs the person.
 */
class PersonDetailLoader(
    override val scope: ScreenStateDispatcher,
    val apiProvider: ApiProvider<PeopleApi>,
    val personDetailRepository: PersonDetailRepository
) : OneArgUseCase<PersonId, Unit> {

    override fun getSingle(personId: PersonId): Single<Unit> {
        // The callback runs only after the reject succeeds, so a failed request triggers no clear
        // or resync.
        return wrapSingle(
            apiProvider.get()
                .rejectPersonalConnection(personId.value)
                .k(Unit)
                .h(ClearAndSyncOnSuccessCallback(this, personId, 1))
        )
    }
}
