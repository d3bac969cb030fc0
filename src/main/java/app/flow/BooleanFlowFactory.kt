/*
 * Exposes a one-argument use case: scope returns the injected dispatcher, and getSingle wraps a
 * BooleanFlow of this factory and the given flag in Single.create.
 */
package app.flow

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.person.detail2.FlagSetter
import io.reactivex.rxjava3.core.Single

class BooleanFlowFactory(
    val scheduler: UseCaseDispatcher,
    val source: FlagSetter
) : OneArgUseCase<Boolean, Unit> {

    override val scope: UseCaseDispatcher get() {
        return scheduler
    }

    override fun getSingle(arg: Boolean): Single<Unit> =
        Single.create(BooleanFlow(this, arg))
}
