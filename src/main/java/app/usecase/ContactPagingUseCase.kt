/*
 * Loads a further page of team contacts when asked for an offset beyond what the ordered source
 * already holds, and binds that page into the source. The request carries the company id, the
 * offset, the source's position text and a numeric sort code, and runs on the io scheduler;
 * otherwise nothing is fetched and Unit is emitted at once.
 */
package app.usecase

import api.client.ApiProvider
import api.client.TeamNetworkApi
import app.company.vp.TeamIdProvider
import app.contacts.ContactSortOrder
import app.contacts.shared.OrderedItems
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single

class ContactPagingUseCase(
        override val scope: ScreenStateDispatcher,
        private val dbProvider: ApiProvider<TeamNetworkApi>,
        private val accountProvider: TeamIdProvider,
        private val orderSource: OrderedItems
) : OneArgUseCase<Int, Unit> {

    override fun getSingle(offset: Int): Single<Unit> {
        // Strict comparison: with count 20, offset 40 fetches, while offset 20 or 10 returns
        // immediately.
        if (orderSource.count < offset) {
            val myCompanyId = accountProvider.get().rawValue
            val orderText = orderSource.position
            val requestOrder = orderSource.order
            // Codes sent to the API: exchanged date 0, company name 1, person name 2; the when is
            // exhaustive, so a new sort order must be mapped here before it compiles.
            val apiOrder = when (requestOrder) {
                ContactSortOrder.EXCHANGED_DATE -> 0
                ContactSortOrder.PERSON_NAME -> 2
                ContactSortOrder.COMPANY_NAME -> 1
            }

            val request = dbProvider.get().getTeamPeople(myCompanyId, offset, orderText, apiOrder)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            return request.doOnSuccess {
                // The page is bound under the order it was requested with, so a page that arrives
                // after the order changed is dropped by the source.
                orderSource.bind(it, requestOrder)
            }.map {
                Unit
            }
        }
        return Single.just(Unit)
    }
}
