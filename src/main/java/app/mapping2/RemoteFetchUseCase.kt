/*
 * Fetches the user's own profile and stores each response in Realm before passing it on. Each
 * emitted JsonNode is written through SaveProfileTransaction, while errors and completion pass
 * through untouched. The stream then gets the shared schedulers and AccountHelper's weak-context
 * mapping, with a context that may be null.
 */
package app.mapping2

import android.content.Context
import api.client.ApiProvider
import api.client.ProfileApi
import career.cards.TaltaTiaStore
import com.fasterxml.jackson.databind.JsonNode
import app.model5.RealmProvider
import app.rx.dispatch.ObservableExtensions.applySchedulers as applyObservableSchedulers
import app.view.AccountHelper

class RemoteFetchUseCase(
    private val realmManager: RealmProvider,
    private val dataStore: TaltaTiaStore,
    private val apiProvider: ApiProvider<ProfileApi>
) {

    fun fetch(context: Context?): io.reactivex.rxjava3.core.Observable<JsonNode> {
        val profile = apiProvider.get()
            .getProfile(false)
        // The write runs in the onNext callback, so if the write throws, the stream fails.
        val saved = io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach(
            profile,
            { node: JsonNode -> realmManager.writeTransaction(SaveProfileTransaction(node)) },
            io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
        return AccountHelper.mapWithWeakContext(applyObservableSchedulers(saved), context)
    }
}
