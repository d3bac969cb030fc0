package app.search

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.disposables.Disposable

import api.client.ApiProvider
import api.client.NetworkSearchApi
import callback.JsonStateListener
import transform.Mapper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThreadedRepositorySearch(
    private val apiProvider: ApiProvider<NetworkSearchApi>,
    private val repository: JsonStateListener
) : Mapper<Any> {

    /**
     * This executor is never shut down here, so it lives as long as this object.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Searches run one at a time on a private single-thread executor, dropping stale triggers so
     * only the latest waits.
     */
    override fun map(source: Observable<Any>): Disposable {
        val searchResults = source
            .B(nc.d_2(executor))
            .O(zb.a_2.LATEST)
            .f({ repository.search(apiProvider.get()) }, false, 1)
            .l(yb.b_2.a())
        val subscriber = oc.d_2<Any>({}, {}, hc.s_2.INSTANCE)
        hc.e0_2(searchResults) { it }.n(subscriber)
        return subscriber
    }
}
