package app.jobs

import api.client.ApiProvider
import api.client.ProfileApi
import app.callbacks2.CardListCallable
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
        // The status map is turned into the request body, sent, and only after the server call
        // succeeds is it saved locally.
        return Single.fromCallable(CardListCallable(statuses, 1))
            .flatMapCompletable { statusProvider.get().updateStatuses(it) }
            .doOnComplete { publicityStore.saveStatuses(statuses) }
            .toSingleDefault(Unit)
    }
}
