/*
 * Passes the first value emitted by the social account API's company connections call to
 * statsSource.readStatus and returns that Int as a Single.
 */
package app.jobs

import api.client.ApiProvider
import api.client.SocialAccountApi
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import connection.ZaldaVikDataSource
import io.reactivex.rxjava3.core.Single

class CountLoadTask(
    override val scope: UseCaseDispatcher,
    private val dataProvider: ApiProvider<SocialAccountApi>,
    private val statsSource: ZaldaVikDataSource
) : SingleUseCase<Int> {

    /**
     * firstOrError() takes only the first emission; a stream that ends empty fails with
     * NoSuchElementException.
     */
    override fun getSingle(): Single<Int>
        = dataProvider.get()
            .getCompanyConnections()
            .map { statsSource.readStatus(it) }
            .firstOrError()
}
