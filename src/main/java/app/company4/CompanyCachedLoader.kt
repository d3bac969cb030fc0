package app.company4

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.schedulers.Schedulers
import company.source.CompanySource
import net.dorviria.domain.company.CompanyId

/**
 * Reads one company from the local source off the caller's thread; a company the source does not
 * hold comes back as a null result.
 */
class CompanyCachedLoader(
    override val scope: UseCaseDispatcher,
    private val store: CompanySource,
) : OneArgUseCase<CompanyId, CompanyUiModel?> {

    override fun getSingle(companyId: CompanyId): Single<CompanyUiModel?> =
        SingleFromCallable { store.get(companyId) }.subscribeOn(Schedulers.newThread())
}
