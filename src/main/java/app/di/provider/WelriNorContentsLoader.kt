package app.di.provider

import app.requirement.ActionLogCategory as WelriNorKind
import app.welrinor.data.WelriNorApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single

class WelriNorContentsLoader(
    private val dispatcher: UseCaseDispatcher,
    private val welriNorContentsRepository: WelriNorApi
) : OneArgUseCase<Any, Unit> {

    /**
     * The argument must be a WelriNorKind; any other type throws ClassCastException before a sync
     * starts.
     */
    override fun getSingle(arg: Any): Single<Unit> {
        val kind = arg as WelriNorKind
        return welriNorContentsRepository.sync(kind)
    }

    override val scope: UseCaseDispatcher get() {
        return dispatcher
    }
}
