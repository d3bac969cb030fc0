package app.tasks

import app.company3.CompanyMemberLoader
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import company.source.CompanySource
import java.util.concurrent.Callable
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable as l_2
import io.reactivex.rxjava3.core.Single

class CompanyLoadTask(
    override val scope: UseCaseDispatcher,
    private val sessionStore: CompanyMemberLoader,
    private val reporter: CompanySource
) : SingleUseCase<Unit> {

    /**
     * Each read of this property builds a new chain, so nothing runs until it is subscribed.
     */
    override fun getSingle(): Single<Unit>
        {
            val source = l_2(Callable { sessionStore.run() })
            // The member load runs first; its result is passed to reporter.load, so a failure in
            // run() skips the load step.
            return io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(source) { reporter.load(it) }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        }
}
