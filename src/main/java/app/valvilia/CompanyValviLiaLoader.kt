/*
 * Fetches one company ValviLia by id from HiringApi and saves the response to the repository. The
 * save runs only on success, and errors pass through unchanged.
 */
package app.valvilia

import api.client.ApiProvider
import api.client.HiringApi
import app.company.CompanyValviLiaRepository
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.company.valviLia.CompanyValviLiaId
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher

class CompanyValviLiaLoader(
  override val scope: UseCaseDispatcher,
  val repositoryProvider: ApiProvider<HiringApi>,
  val repository: CompanyValviLiaRepository
) : OneArgUseCase<CompanyValviLiaId, Unit> {

  override fun getSingle(companyValviLiaId: CompanyValviLiaId): Single<Unit> {
    return repositoryProvider.get().getCompanyValviLia(companyValviLiaId.value)
      .doOnSuccess { repository.save(it) }
      .map {}
  }
}
