package app.tasks

import app.companyaccount.CreateCompanyAccountListener
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import java.util.concurrent.Callable
import lc.l_2
import io.reactivex.rxjava3.core.Single

class CrashlyticsMetadataTask(
    override val scope: UseCaseDispatcher,
    private val settings: CreateCompanyAccountListener
) : SingleUseCase<Unit> {

    /**
     * onCreateCompanyAccount runs on each subscription; reading the property twice and subscribing
     * twice calls it twice.
     */
    override fun getSingle(): Single<Unit>
        = l_2(Callable<Unit> { settings.onCreateCompanyAccount() }).v(vc.a_2.c)
}
