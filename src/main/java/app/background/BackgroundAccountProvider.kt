package app.background

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import app.person2.PersonIdRawValueRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.common.domain.usecase.AllSyncUseCase

/**
 * Loads the signed-in user's own person id from the session. Without one there is no account
 * to rebuild the databases for, and the step fails with AllSyncUseCase.Failed.
 */
class BackgroundAccountProvider(
    private val dispatcher: ScreenStateDispatcher,
    private val userSession: PersonIdRawValueRepository
) : AccountProvider, SingleUseCase<Unit> {

    override val scope: ScreenStateDispatcher get() = dispatcher

    override fun loadAccount(): Single<Unit> = getSingle()

    override fun getSingle(): Single<Unit> = Single.fromCallable {
        if (!userSession.findValue().isSome()) throw AllSyncUseCase.Failed()
    }.subscribeOn(Schedulers.io())
}
