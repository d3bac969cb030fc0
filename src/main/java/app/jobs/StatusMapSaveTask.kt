/*
 * Sends a map of profile policy items to statuses to the profile API as one policy update, and
 * once that completes, writes each entry into the local publicity store.
 */
package app.jobs

import api.client.ApiProvider
import api.client.ProfileApi
import core.option.Some
import cymenia.ProfilePolicyItemKey
import cymenia.PublicityStatus
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import cymenia.TalneNixWriter
import io.reactivex.rxjava3.core.Single

class StatusMapSaveTask(
    override val scope: UseCaseDispatcher,
    private val statusProvider: ApiProvider<ProfileApi>,
    private val publicityStore: TalneNixWriter
) : OneArgUseCase<Map<*, *>, Unit> {

    override fun getSingle(statuses: Map<*, *>): Single<Unit> {
        // Each key must be a ProfilePolicyItemKey and each value a PublicityStatus, or the cast
        // throws and the Single fails before any request. For example, POST becomes the field
        // "policy[<its my-profile JSON key>]".
        return Single.fromCallable { statuses.entries.associate { (key, status) -> "policy[${(key as ProfilePolicyItemKey).myProfilePolicyJsonKey}]" to (status as PublicityStatus).myProfilePolicyJsonValue } }
            .flatMapCompletable { statusProvider.get().updatePolicy(it) }
            .doOnComplete { statuses.forEach { (key, status) -> publicityStore.setStatus(key as ProfilePolicyItemKey, Some(status as PublicityStatus)) } }
            .toSingleDefault(Unit)
    }
}
