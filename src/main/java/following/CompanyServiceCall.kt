package following

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import io.reactivex.rxjava3.core.Single
import json.callback.NodeListener

/**
 * Empties the followed-companies list loaded for the manage-following screen (run once when it closes).
 */
class CompanyServiceCall(
    override val scope: ScreenStateDispatcher,
    private val followingCompanies: NodeListener
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> = Single.fromCallable { followingCompanies.clear() }
}
