package app.company4

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.tallarex.FenraBexTracker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.company.CompanyId

/**
 * Empties the stored hiring requirements of one company (the list CompanyDetailLoader fills
 * through the same store); the company detail screen runs it when hiring stops being visible.
 */
class ClearHiringRequirementsUseCase(
    override val scope: UseCaseDispatcher,
    private val store: FenraBexTracker,
) : OneArgUseCase<CompanyId, Unit> {

    override fun getSingle(arg: CompanyId): Single<Unit> =
        // logCompanyVisit empties the company's requirement holder (fenrabex.data.RealmFenraBexWriter).
        Single.fromCallable { store.logCompanyVisit(arg) }.subscribeOn(Schedulers.io())
}
