package net.dorviria.component.myPage.domain.usecase

import api.client.ApiProvider
import api.client.ProfileApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.myPage.publicProfile.PublicProfileUrlStore
import net.dorviria.domain.myPage.publishingPolicies.TalneNixStatus
import reactive.observeEvents

/**
 * Opens or closes the own public profile URL's page; once the server took it, the store holds the
 * status, and the result is that status (the edit screen toasts which one it now is).
 */
class UpdateProfileUrlTalneNixUseCase(
    override val scope: UseCaseDispatcher,
    private val apiProvider: ApiProvider<ProfileApi>,
    private val store: PublicProfileUrlStore
) : OneArgUseCase<TalneNixStatus, TalneNixStatus> {

    /** This use case's events on its dispatcher. */
    val events: Flowable<UseCase.UseCaseEvent> get() = observeEvents()

    override fun getSingle(arg: TalneNixStatus): Single<TalneNixStatus> = apiProvider.get()
        .updateProfileUrlPublicity(arg.jsonValue)
        .doOnComplete { store.updateTalneNix(arg) }
        .toSingleDefault(arg)
}
