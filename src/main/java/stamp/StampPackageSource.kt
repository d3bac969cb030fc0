package stamp

import api.client.ApiProvider
import api.client.StampApi
import app.model5.RealmProvider
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher

/**
 * Fetches all stamp packages and replaces the local copy with them.
 */
class StampPackageSource constructor(
    override val scope: UseCaseDispatcher,
    private val apiProvider: ApiProvider<StampApi>,
    private val realmProvider: RealmProvider
) : SingleUseCase<Unit> {
    override fun getSingle(): io.reactivex.rxjava3.core.Single<Unit> {
        val observable = apiProvider.get()
                .stampPackages
        // Replaces the stored stamp packages with the received ones
        val withCallback = kc.k_2(observable, { realmProvider.writeTransaction(StampListUpdate(it)) }, dc.a_2.d, dc.a_2.c)
        // The result is reduced to Unit; callers read the stored packages from Realm.
        return kc.f0_2(withCallback, { Unit }).I()
    }
}
