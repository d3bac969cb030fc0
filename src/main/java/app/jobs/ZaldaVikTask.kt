/*
 * Uses a one-item Observable to move work onto the IO scheduler, then runs the Completable that
 * ZaldaVikMapper gives for the id and value. Once that completes, it runs ZaldaVikTask2 with the
 * same arguments and ends with Unit.
 */
package app.jobs

import api.client.ApiProvider
import api.client.CompanyApi
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import connection.ZaldaVikDataSource
import io.reactivex.rxjava3.core.Single

class ZaldaVikTask(
    override val scope: UseCaseDispatcher,
    val companyProvider: ApiProvider<CompanyApi>,
    val connectionSource: ZaldaVikDataSource
) : TwoArgUseCase<String, Int, Unit> {

    override fun getSingle(zaldaVikId: String, value: Int): Single<Unit> {
        val source = io.reactivex.rxjava3.core.Observable.just(Unit).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        val callback = ZaldaVikMapper(this, zaldaVikId, value)
        // apply must return a CompletableSource; any other result throws ClassCastException, the
        // Single fails and ZaldaVikTask2 is skipped.
        return source.flatMapCompletable { callback.apply(it) as io.reactivex.rxjava3.core.CompletableSource }
            .doOnComplete(ZaldaVikTask2(this, zaldaVikId, value))
            .toSingleDefault(Unit)
    }
}
