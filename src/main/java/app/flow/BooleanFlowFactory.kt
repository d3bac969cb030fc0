package app.flow

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.person.detail2.FlagSetter
import async.DeferredResult

class BooleanFlowFactory(
    val scheduler: UseCaseDispatcher,
    val source: FlagSetter
) : OneArgUseCase<Boolean, Flow<Boolean>> {

    override val scope: UseCaseDispatcher get() {
        return scheduler
    }

    /**
     * Each call wraps a fresh BooleanFlow built from this factory and the given flag, so no flow
     * instance is shared between callers.
     */
    override fun getSingle(arg: Boolean): DeferredResult<Flow<Boolean>> =
        DeferredResult.create(BooleanFlow(this, arg))
}
