/*
 * Hands the chosen company sort order to the sort listener when subscribed and completes with
 * Unit.
 */
package app.tasks

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import company.sort.CompanySortListener
import company.sort.CompanySortOrder
import java.util.concurrent.Callable
import io.reactivex.rxjava3.core.Single

class SortOrderTask(
    override val scope: UseCaseDispatcher,
    private val sortOrderStore: CompanySortListener
) : OneArgUseCase<CompanySortOrder, Unit> {

    override fun getSingle(sortOrder: CompanySortOrder): Single<Unit> {
        // Without subscribeOn, onSortChanged runs on whatever thread subscribes, so a caller that
        // needs a particular thread must choose it.
        return Single.fromCallable(Callable<Unit> { sortOrderStore.onSortChanged(sortOrder) })
    }
}
