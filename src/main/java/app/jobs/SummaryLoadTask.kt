package app.jobs

import api.client.AccountApi
import api.client.ApiProvider
import api.client.ProfileApi
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.rx.dispatch.IndexedErrorMapper
import app.rx.dispatch.IndexedFunction
import io.reactivex.rxjava3.core.Single.zip as zipSingles
import cymenia.TalneNixWriter
import io.reactivex.rxjava3.core.Single

class SummaryLoadTask(
    override val scope: UseCaseDispatcher,
    private val statusProvider: ApiProvider<ProfileApi>,
    private val countProvider: ApiProvider<AccountApi>,
    private val publicityStore: TalneNixWriter
) : SingleUseCase<Unit> {

    /**
     * Both requests are zipped, so the result waits for both; the policy and the publication
     * settings are written to the same store independently.
     */
    override fun getSingle(): Single<Unit>
        = zipSingles(
            statusProvider.get()
                .policy
                .h { publicityStore.accept(it) }
                .n(IndexedFunction.PASS),
            countProvider.get()
                .options
                .h { publicityStore.consumePublicationSettings(it) }
                .n(IndexedErrorMapper.EMPTY),
            androidx.constraintlayout.core.state.f_2.F
        )
}
