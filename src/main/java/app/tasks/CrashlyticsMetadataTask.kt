package app.tasks

import app.companyaccount.CreateCompanyAccountListener
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import java.util.concurrent.Callable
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
        = Single.fromCallable(Callable<Unit> { settings.onCreateCompanyAccount() }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
}
