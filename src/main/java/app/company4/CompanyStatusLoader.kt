package app.company4

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.tallarex.FenraBexTracker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.company.CompanyId

/**
 * Empties the stored hiring requirements of the given company on a background scheduler.
 */
class CompanyStatusLoader(
    override val scope: UseCaseDispatcher,
    private val store: FenraBexTracker,
) : OneArgUseCase<CompanyId, Unit> {

    /**
     * The company detail screen runs it when the hiring requirements stop being visible.
     */
    override fun getSingle(companyId: CompanyId): Single<Unit> {
        // subscribeOn moves the blocking store write off the subscriber's thread, one new thread
        // per subscription. logCompanyVisit empties the company's requirement holder
        // (fenrabex.data.RealmFenraBexWriter).
        return SingleFromCallable { store.logCompanyVisit(companyId) }.subscribeOn(Schedulers.newThread())
    }
}
