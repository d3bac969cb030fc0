/*
 * Fetches one stamp package by id from the stamp API, converts the response to stamps and writes
 * them into the stored package with that id inside a Realm write transaction. The caller only
 * learns of completion through a Single of Unit. The package must already be stored, as
 * AddStampsToPackage requires it.
 */
package stamp

import api.client.ApiProvider
import api.client.StampApi
import app.model5.RealmProvider
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher

class StampPackageByIdSource constructor(
    override val scope: UseCaseDispatcher,
    private val apiProvider: ApiProvider<StampApi>,
    private val realmProvider: RealmProvider
) : OneArgUseCase<String, Unit> {
    override fun getSingle(id: String): io.reactivex.rxjava3.core.Single<Unit> {
        val observable = apiProvider.get()
                .getStampPackage(id)
        val stamps = io.reactivex.rxjava3.internal.operators.observable.ObservableMap(observable, { it.toStamps() })
        // Stores the received stamps in the package with this id
        val withCallback = io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach(stamps, { realmProvider.writeTransaction(AddStampsToPackage(id, it)) }, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        // The write runs in the next-value callback, so it has finished before the mapped Unit
        // reaches firstOrError; a response stream that completes without a value fails with
        // NoSuchElementException.
        return io.reactivex.rxjava3.internal.operators.observable.ObservableMap(withCallback, { Unit }).firstOrError()
    }
}
