package app.company3

import api.client.ApiProvider
import api.client.CompanyApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import company.source.CompanySource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.company.CompanyId

/**
 * Loads the people of one company (the "employees" list and its "employees_count") and stores them
 * as the company's member team, replacing the members stored before.
 */
class CompanyMemberLoader(
    override val scope: UseCaseDispatcher,
    private val apiProvider: ApiProvider<CompanyApi>,
    val memberRepository: CompanySource,
) : OneArgUseCase<CompanyId, Unit> {

    /** A response without "employees" or "employees_count" fails the load and stores nothing. */
    fun load(companyId: CompanyId): Single<Unit> =
        apiProvider.get().getEmployees(companyId.value)
            .observeOn(Schedulers.io())
            .map { json ->
                val employees = checkNotNull(json.get("employees")) { "no employees in the response" }
                val count = checkNotNull(json.get("employees_count")) { "no employees_count in the response" }
                memberRepository.updateCompanyInfo(companyId, employees, count.asInt())
            }

    override fun getSingle(arg: CompanyId): Single<Unit> = load(arg)
}
