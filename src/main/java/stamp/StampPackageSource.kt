/*
 * Downloads the full list of stamp packages and replaces every stored package with the converted
 * list inside a Realm write transaction, then reports completion as a Single of Unit.
 */
package stamp

import api.client.ApiProvider
import api.client.StampApi
import app.model5.RealmProvider
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher

class StampPackageSource constructor(
    override val scope: UseCaseDispatcher,
    private val apiProvider: ApiProvider<StampApi>,
    private val realmProvider: RealmProvider
) : SingleUseCase<Unit> {
    override fun getSingle(): io.reactivex.rxjava3.core.Single<Unit> {
        val observable = apiProvider.get()
                .getStampPackages()
        // Replaces the stored stamp packages with the received ones
        val withCallback = io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach(observable, { realmProvider.writeTransaction(StampListUpdate(it.toStampPackages())) }, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        // The replacement runs in the next-value callback, so storage is updated before Unit is
        // emitted; firstOrError keeps only the first response, and an empty stream fails with
        // NoSuchElementException.
        return io.reactivex.rxjava3.internal.operators.observable.ObservableMap(withCallback, { Unit }).firstOrError()
    }
}
