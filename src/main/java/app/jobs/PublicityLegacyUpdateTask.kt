package app.jobs

import api.client.AccountApi
import api.client.ApiProvider
import app.company4.PublicityUpdateCallback
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import cymenia.PublicityStatus
import cymenia.TalneNixWriter
import zb.s_2

class PublicityLegacyUpdateTask(
    override val scope: UseCaseDispatcher,
    val statusProvider: ApiProvider<AccountApi>,
    val publicityStore: TalneNixWriter
) : OneArgUseCase<PublicityStatus> {

    override fun getSingle(status: PublicityStatus): s_2<Unit> {
        // Same order as the post publicity update but for skill tags: local saving runs in the
        // callback after the server call.
        return statusProvider.get()
            .updateSkillTagPublicity(status.toPublicityJsonValue())
            .e(PublicityUpdateCallback(this, status, 1))
            .k(Unit)
    }
}
