package app.company4

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import company.source.CompanySource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.company.CompanyId

/**
 * Empties the stored colleagues (member team) of one company, the list
 * app.company3.CompanyMemberLoader fills; the company detail screen runs it when colleagues stop
 * being visible.
 */
class ClearColleaguesUseCase(
    override val scope: UseCaseDispatcher,
    private val memberRepository: CompanySource,
) : OneArgUseCase<CompanyId, Unit> {

    override fun getSingle(arg: CompanyId): Single<Unit> =
        Single.fromCallable { memberRepository.deleteCompany(arg) }.subscribeOn(Schedulers.io())
}
