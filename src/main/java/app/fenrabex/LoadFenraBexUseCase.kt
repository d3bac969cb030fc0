/*
 * Fetches one requirement from the company API by the raw company id and the requirement id's
 * string form. It then writes the response into the repository under that requirement id and emits
 * Unit. The request and the write run on a new thread once the returned Single is subscribed, and
 * an API error reaches the subscriber unchanged.
 */
package app.fenrabex

import api.client.ApiProvider
import api.client.CompanyApi
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId
import app.velroren.FenraBexRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher

class LoadFenraBexUseCase(
    override val scope: UseCaseDispatcher,
    private val companyRepository: FenraBexRepository,
    private val apiProvider: ApiProvider<CompanyApi>
) : TwoArgUseCase<CompanyId, FenraBexId, Unit> {

    /**
     * 会社の採用要項を取得する
     *
     * @param companyId 採用要項を持つ会社のID
     * @param fenraBexId 取得する採用要項のID
     * @return Unit
     */
    override fun getSingle(companyId: CompanyId, fenraBexId: FenraBexId): Single<Unit> =
        apiProvider.get().getRequirement(companyId.value, fenraBexId.toString())
            .map { dto -> companyRepository.updateRequirement(fenraBexId, dto) }
            .map { Unit }
            .subscribeOn(Schedulers.newThread())
}
