package app.company3

import api.client.ApiProvider
import api.client.CompanyApi
import app.company.vp.CompanyDataSource
import app.company.vp.RecommendType
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import app.dispatch5.TwoArgUseCase
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.company.CompanyId

/**
 * Unfollows a company for the given reason, then reloads the company (its follow state and
 * follower count) and the list of followed companies; ends with the company's name, which the
 * company page's toast tells (CompanyDetailActivity).
 */
class CompanyUnfollowCommand(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<CompanyApi>,
    private val companyLoader: CompanyFollowersLoader,
    private val followingCompaniesLoader: SingleUseCase<Unit>,
    private val companyDataSource: CompanyDataSource,
) : TwoArgUseCase<CompanyId, RecommendType, String> {

    override fun getSingle(arg1: CompanyId, arg2: RecommendType): Single<String> =
        apiProvider.get().unfollowCompany(arg1.value, arg2.value)
            .toSingleDefault(Unit)
            .flatMap { companyLoader.getSingle(arg1) }
            .flatMap { followingCompaniesLoader.getSingle() }
            .map { companyDataSource.getCompanyName(arg1).orEmpty() }
}
