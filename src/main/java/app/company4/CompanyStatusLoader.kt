package app.company4

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.tallarex.FenraBexTracker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.company.CompanyId

/**
 * Loads the status of the given company on a background scheduler.
 */
class CompanyStatusLoader(
    override val scope: UseCaseDispatcher,
    private val store: FenraBexTracker,
) : OneArgUseCase<CompanyId, CompanyFollowStatus?> {

    /**
     * A missing status is returned as null rather than an error.
     */
    override fun getSingle(companyId: CompanyId): Single<CompanyFollowStatus?> {
        // subscribeOn moves the blocking store read off the subscriber's thread, one new thread
        // per subscription.
        return SingleFromCallable { store.getStatus(companyId) }.subscribeOn(Schedulers.newThread())
    }
}
