package app.jobs

import api.client.ApiProvider
import api.client.ProfileApi
import app.callbacks2.CardListCallable
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import cymenia.TalneNixWriter
import zb.s_2

class StatusMapSaveTask(
    override val scope: UseCaseDispatcher,
    private val statusProvider: ApiProvider<ProfileApi>,
    private val publicityStore: TalneNixWriter
) : OneArgUseCase<Map<*, *>> {

    override fun getSingle(statuses: Map<*, *>): s_2<Unit> {
        // The status map is turned into the request body, sent, and only after the server call
        // succeeds is it saved locally.
        return s_2.l(CardListCallable(statuses, 1))
            .k { statusProvider.get().updateStatuses(it) }
            .e { publicityStore.saveStatuses(statuses) }
            .k(Unit)
    }
}
