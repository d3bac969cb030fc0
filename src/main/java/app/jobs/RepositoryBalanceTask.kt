package app.jobs

import api.client.ApiProvider
import api.client.VirtualCardApi
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.rx.dispatch.IndexedErrorMapper
import app.webview.ValueConsumer
import entity.AppEntity
import values.ValueHolder
import io.reactivex.rxjava3.core.Single

class RepositoryBalanceTask(
    override val scope: UseCaseDispatcher,
    private val dbProvider: ApiProvider<VirtualCardApi>,
    private val repository: ValueConsumer<ValueHolder<AppEntity>>
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit>
        = dbProvider.get()
            .refreshVirtualCardToken()
            .h(repository::accept)
            .n(IndexedErrorMapper.ERROR)
}
