package app.usecase

import app.contacts.ContactSortOrder
import app.contacts.ContactSortOrderSetter
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single as s_2

class SortOrderUseCase(
        override val scope: ScreenStateDispatcher,
        private val sortOrderRepository: ContactSortOrderSetter)
    : OneArgUseCase<ContactSortOrder, Unit> {

    /**
     * Deferred: the sort order is written only on subscription, once per subscriber.
     */
    override fun getSingle(sortOrder: ContactSortOrder) = s_2.fromCallable { sortOrderRepository.setSortOrder(sortOrder) }

}
