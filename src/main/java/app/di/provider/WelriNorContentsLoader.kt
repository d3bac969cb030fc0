package app.di.provider

import welrinor.WelriNorKind
import app.welrinor.data.WelriNorApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import zb.s_2

class WelriNorContentsLoader(
    private val dispatcher: UseCaseDispatcher,
    private val welriNorContentsRepository: WelriNorApi
) : OneArgUseCase {

    /**
     * The argument must be a WelriNorKind; any other type throws ClassCastException before a sync
     * starts.
     */
    override fun getSingle(arg: Any): s_2<*> {
        val kind = arg as WelriNorKind
        return welriNorContentsRepository.sync(kind)
    }

    override val scope: UseCaseDispatcher get() {
        return dispatcher
    }
}
