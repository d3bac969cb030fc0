/*
 * Sends the post publicity to the account API and stores the same status locally under POST,
 * completing with Unit.
 */
package app.jobs

import api.client.AccountApi
import api.client.ApiProvider
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import core.option.Some
import cymenia.ProfilePolicyItemKey
import cymenia.PublicityStatus
import cymenia.TalneNixWriter
import io.reactivex.rxjava3.core.Single

class PublicityUpdateTask(
    override val scope: UseCaseDispatcher,
    private val statusProvider: ApiProvider<AccountApi>,
    private val publicityStore: TalneNixWriter
) : OneArgUseCase<PublicityStatus, Unit> {

    override fun getSingle(status: PublicityStatus): Single<Unit> {
        // The local store is written only after the request completes; if it fails, doOnComplete
        // is skipped, the stored value stays as it was and the error reaches the subscriber.
        return statusProvider.get()
            .updatePostPublicity(status.toPublicityJsonValue())
            .doOnComplete { publicityStore.setStatus(ProfilePolicyItemKey.POST, Some(status)) }
            .toSingleDefault(Unit)
    }
}
