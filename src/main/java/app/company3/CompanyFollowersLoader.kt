package app.company3

import api.client.ApiProvider
import api.client.CompanyApi
import app.company.vp.CompanyRepository
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.company.CompanyId

/**
 * Loads a company's page (with its follower count and the viewer's follow state) and keeps it in
 * the company store, so screens that show the company read the fresh follow state.
 */
class CompanyFollowersLoader(
    override val scope: UseCaseDispatcher,
    private val apiProvider: ApiProvider<CompanyApi>,
    private val companyRepository: CompanyRepository,
) : OneArgUseCase<CompanyId, Unit> {

    /** The first response is stored before it is handed on; an empty response fails the load. */
    fun loadFollowers(companyId: CompanyId): Single<JsonNode> =
        apiProvider.get().getCompany(companyId.value)
            .firstOrError()
            .doOnSuccess { companyRepository.updateCompany(companyId, it, false) }

    override fun getSingle(companyId: CompanyId): Single<Unit> = loadFollowers(companyId).map { Unit }

    /** Reloads the company after its state changed elsewhere, through the dispatcher. */
    fun update(companyId: CompanyId) {
        execute(companyId)
    }
}
