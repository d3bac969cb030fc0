/*
 * Use case that selects every stored candidate or clears the selection, replacing the whole
 * selected set in one accept.
 */
package app.concurrent.tasks

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId

class CandidatePersonsSelectionAction(
    private val apiClient: UseCaseDispatcher,
    private val invitationCandidatePersonsStorage: CandidatePersonsStorage,
    private val invitationSelectedPersonsStorage: SelectedPersonsStorage
) : OneArgUseCase<Boolean, Unit> {
    override val scope: UseCaseDispatcher
        get() = apiClient

    override fun getSingle(all: Boolean): Single<Unit> {
        return Single.fromCallable {
            // true copies all candidate ids, so duplicates collapse in toSet; false stores an
            // empty set. The work runs only when the Single is subscribed.
            if (all) {
                invitationCandidatePersonsStorage.getValue().map { it }
            } else {
                emptyList<PersonId>()
            }.toSet().let { invitationSelectedPersonsStorage.accept(it) }
        }
    }

}
