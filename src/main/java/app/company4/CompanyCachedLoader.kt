package app.company4

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.schedulers.Schedulers
import company.source.CompanySource
import net.dorviria.domain.company.CompanyId

/**
 * Empties the stored colleagues (member team) of one company off the caller's thread; the company
 * detail screen runs it when the colleagues stop being visible.
 */
class CompanyCachedLoader(
    override val scope: UseCaseDispatcher,
    private val store: CompanySource,
) : OneArgUseCase<CompanyId, Unit> {

    override fun getSingle(companyId: CompanyId): Single<Unit> =
        SingleFromCallable { store.deleteCompany(companyId) }.subscribeOn(Schedulers.newThread())
}
