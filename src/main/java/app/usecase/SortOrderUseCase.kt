/*
 * Passes the chosen contact sort order to ContactSortOrderSetter.setSortOrder inside
 * Single.fromCallable, so nothing is written until subscription, after which the Single emits
 * Unit.
 */
package app.usecase

import app.contacts.ContactSortOrder
import app.contacts.ContactSortOrderSetter
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single

class SortOrderUseCase(
        override val scope: ScreenStateDispatcher,
        private val sortOrderRepository: ContactSortOrderSetter)
    : OneArgUseCase<ContactSortOrder, Unit> {

    override fun getSingle(sortOrder: ContactSortOrder) = Single.fromCallable { sortOrderRepository.setSortOrder(sortOrder) }

}
