package app.tasks

import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import java.util.concurrent.Callable
import io.reactivex.rxjava3.core.Single
import user.settings.UserSettings

class CrashlyticsMetadataTask(
    override val scope: UseCaseDispatcher,
    private val settings: UserSettings
) : SingleUseCase<Unit> {

    /**
     * clearSelection (marks the create-company-account appeal badge as seen) runs on each subscription; reading the property twice and subscribing
     * twice calls it twice.
     */
    override fun getSingle(): Single<Unit>
        = Single.fromCallable(Callable<Unit> { settings.clearSelection() }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
}
