package net.dorviria.component.myPage.domain.usecase

import api.client.ApiException
import api.client.ApiProvider
import api.client.ProfileApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.net.HttpURLConnection
import net.dorviria.domain.myPage.publicProfile.PublicProfileUrl
import net.dorviria.domain.myPage.publicProfile.PublicProfileUrlStore
import reactive.observeEvents

/**
 * Gives the own public profile URL the edited identifier; once the server took it, the store
 * holds the new URL. An identifier another user already has (409, conflict) fails with
 * [DuplicateException], which the edit screen shows as its own dialog.
 */
class UpdatePublicProfileUrlUseCase(
    override val scope: UseCaseDispatcher,
    private val apiProvider: ApiProvider<ProfileApi>,
    private val store: PublicProfileUrlStore
) : OneArgUseCase<PublicProfileUrl, Unit> {

    /** This use case's events on its dispatcher. */
    val events: Flowable<UseCase.UseCaseEvent> get() = observeEvents()

    override fun getSingle(arg: PublicProfileUrl): Single<Unit> = apiProvider.get()
        .updateProfileUrl(arg.identifier)
        .doOnComplete { store.updateIdentifier(arg.identifier) }
        .toSingleDefault(Unit)
        .onErrorResumeNext {
            Single.error(
                if (it is ApiException && it.isStatus(HttpURLConnection.HTTP_CONFLICT)) DuplicateException(it) else it
            )
        }

    class DuplicateException(cause: Throwable) : RuntimeException(cause)
}
