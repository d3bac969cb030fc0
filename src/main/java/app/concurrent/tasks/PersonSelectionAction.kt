/*
 * Use case that toggles one person in the selected set and stores the result.
 */
package app.concurrent.tasks

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId

class PersonSelectionAction(
    private val apiClient: UseCaseDispatcher,
    private val invitationSelectedPersonsStorage: SelectedPersonsStorage
) : OneArgUseCase<PersonId, Unit> {
    override val scope: UseCaseDispatcher
        get() = apiClient

    override fun getSingle(personId: PersonId): Single<Unit> {
        return Single.fromCallable {
            invitationSelectedPersonsStorage.getValue().let {
                // Toggling works both ways: with {1, 2} selected, id 2 leaves {1}, while id 3
                // gives {1, 2, 3}. The read and write happen when the Single is subscribed.
                if (it.contains(personId)) it - personId else it + personId
            }.toSet().let { invitationSelectedPersonsStorage.accept(it) }
        }
    }

}
