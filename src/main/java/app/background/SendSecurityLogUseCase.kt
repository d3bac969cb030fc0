package app.background

import app.action2.ActionId
import app.actionlog.ActionLogger
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.person.PersonId

/**
 * Logs that a person's card was viewed or acted on (the security log of the card detail screens),
 * with the card's id and kind. The logger reads the person from the database, so it runs off the
 * main thread.
 */
class SendSecurityLogUseCase(
    override val scope: UseCaseDispatcher,
    private val actionLogger: ActionLogger
) : TwoArgUseCase<ActionId, PersonId, Unit> {

    override fun getSingle(arg1: ActionId, arg2: PersonId): Single<Unit> =
        Single.fromCallable { actionLogger.logPersonView(arg1, arg2) }
            .subscribeOn(Schedulers.io())
}
