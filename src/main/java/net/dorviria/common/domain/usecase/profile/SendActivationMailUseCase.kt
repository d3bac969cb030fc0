/*
 * Asks the activation mail API to send a mail to the given address and succeeds with Unit.
 */
package net.dorviria.common.domain.usecase.profile

import api.client.ApiProvider
import api.client.ActivationMailApi

import app.dispatch5.UseCaseDispatcher
import app.dispatch5.OneArgUseCase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SendActivationMailUseCase(
    override val scope: UseCaseDispatcher,
    private val activationMailServiceProvider: ApiProvider<ActivationMailApi>
) : OneArgUseCase<String, Unit> {

    class SendActivationMailError(
        val reason: SendActivationMailFailureReason
    ) : Exception() {
        enum class SendActivationMailFailureReason {
            TOO_OFTEN_CREATING,
            ILLEGAL_EIGTH_CARD_REGISTRATION
        }
    }

    /**
     * Any failure of postEvent, whatever its cause, becomes SendActivationMailError with
     * TOO_OFTEN_CREATING. A completed call becomes a Unit success through toSingleDefault.
     */
    override fun getSingle(mailAddress: String): Single<Unit> {
        return activationMailServiceProvider
            .get()
            .postEvent(mailAddress)
            .onErrorResumeNext {
                Completable.error(SendActivationMailError(SendActivationMailError.SendActivationMailFailureReason.TOO_OFTEN_CREATING))
            }
            .toSingleDefault(Unit)

    }
}
