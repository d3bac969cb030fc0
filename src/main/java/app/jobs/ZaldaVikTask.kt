package app.jobs

import api.client.ApiProvider
import api.client.CompanyApi
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import connection.ZaldaVikDataSource
import app.rx.u_2
import io.reactivex.rxjava3.core.Single

class ZaldaVikTask(
    override val scope: UseCaseDispatcher,
    val companyProvider: ApiProvider<CompanyApi>,
    val connectionSource: ZaldaVikDataSource
) : TwoArgUseCase<String, Int, Unit> {

    override fun getSingle(zaldaVikId: String, value: Int): Single<Unit> {
        // Starts from a single Unit value so the callback and mapper run once per subscription.
        val source = io.reactivex.rxjava3.core.Observable.v(Unit).B(io.reactivex.rxjava3.schedulers.Schedulers.io())
        val callback = ConnectionCallback(this, zaldaVikId, value)
        // The callback and mapper both receive this task with the id and value; the final result
        // is always Unit.
        return u_2(source, callback)
            .e(ConnectionMapper(this, zaldaVikId, value))
            .k(Unit)
    }
}
