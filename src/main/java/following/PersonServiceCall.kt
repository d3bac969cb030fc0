package following

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import io.reactivex.rxjava3.core.Single
import json.callback.NodeSink

/**
 * Empties the followed-people list loaded for the manage-following screen (run once when it closes).
 */
class PersonServiceCall(
    override val scope: ScreenStateDispatcher,
    private val followingUsers: NodeSink
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> = Single.fromCallable { followingUsers.clear() }
}
