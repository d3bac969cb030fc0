package app.jobs

import api.client.ApiProvider
import api.client.VirtualCardApi
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.dispatch.ResponseMapper
import app.webview.ValueConsumer
import entity.AppEntity
import values.ValueHolder
import io.reactivex.rxjava3.core.Single

class RepositoryLoadTask(
    override val scope: UseCaseDispatcher,
    private val dbProvider: ApiProvider<VirtualCardApi>,
    private val repository: ValueConsumer<ValueHolder<AppEntity>>
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit>
        = dbProvider.get()
            .virtualCard
            .h(repository::accept)
            .n(ResponseMapper.CARD_LOADED)
}
