package app.tasks

import app.company3.CompanyMemberLoader
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import company.source.CompanySource
import java.util.concurrent.Callable
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.core.Single
import core.option.Option
import core.option.Some
import net.dorviria.domain.company.CompanyId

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
            val source = SingleFromCallable(Callable<Option<CompanyId>> { reporter.company })
            // The own company id is read first; without one the task ends with Unit at once,
            // otherwise that company's members are loaded.
            return io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(source) { if (it is Some) sessionStore.load(it.value) else Single.just(Unit) }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        }
}
