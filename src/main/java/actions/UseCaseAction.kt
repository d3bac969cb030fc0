package actions

import app.dispatch.PersonFavoriteUseCase
import net.dorviria.domain.person.PersonId

/**
 * Local follow-up that a use case runs once its server call has completed; [kind] selects it.
 * Kind 2: the person deleted on the server is deleted from the local database too.
 */
class UseCaseAction(
    private val owner: Any,
    private val argument: Any,
    private val kind: Int
) : io.reactivex.rxjava3.functions.Action {

    override fun run() {
        when (kind) {
            else -> (owner as PersonFavoriteUseCase).sqliteDataSource.deletePerson(argument as PersonId)
        }
    }
}
