/*
 * Sets the ordered source's sort order when the returned Single is subscribed;
 * ContactPagingUseCase reads this order for later page requests.
 */
package app.usecase

import app.contacts.ContactSortOrder
import app.contacts.shared.OrderedItems
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single

class OrderUseCase(
        override val scope: ScreenStateDispatcher,
        private val orderRepository: OrderedItems)
    : OneArgUseCase<ContactSortOrder, Unit> {

    override fun getSingle(order: ContactSortOrder) = Single.fromCallable { orderRepository.order = order }
}
