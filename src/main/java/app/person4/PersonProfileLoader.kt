/*
 * Accepts a person's connection on the server, then fetches the person's profile and syncs the
 * person as the Eight kind, emitting Unit once both finish.
 */
package app.person4

import api.client.ApiProvider
import api.client.PeopleApi
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.person.PersonId
import app.domain.usecase.PersonDetailFetcher
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single

class PersonProfileLoader(
    override val scope: ScreenStateDispatcher,
    val apiProvider: ApiProvider<PeopleApi>,
    val getProfileUseCase: PersonDetailFetcher,
    val makePersonUseCase: PersonDetailSyncer
) : OneArgUseCase<PersonId, Any> {

    /**
     * Both zipped Singles are built while this method runs, but they are only subscribed after the
     * accept call completes, so a failed accept skips them. If either of them fails, the zip
     * fails.
     */
    override fun getSingle(personId: PersonId): Single<Any> {
        // The accept call is issued first; the detail fetch and Eight-kind sync are zipped into
        // one Unit result.
        return apiProvider.get().acceptPersonalConnection(personId.value)
            .andThen(Single.zip(
                getProfileUseCase.getSingle(personId),
                makePersonUseCase.loadPerson(SQLitePerson.PersonKind.Eight, personId.value),
                { _, _ -> Unit })
            )
    }
}
