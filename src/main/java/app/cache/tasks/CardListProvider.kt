package app.cache.tasks

import android.content.Context
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import app.preferences.AppPreferences
import api.client.ApiProvider
import api.client.CountryApi
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as f0_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach as k_2
import io.reactivex.rxjava3.core.Single
class CardListProvider(
        sourceFactory: UseCaseDispatcher,
        val apiProvider: ApiProvider<CountryApi>,
        val context: Context,
        val networkProvider: RealmProvider,
        val cacheStore: AppPreferences,
        val clock: i7.i_2) : SingleUseCase<Unit> {

    override val scope = sourceFactory

    override fun getSingle(): Single<Unit> {
        val countries = apiProvider.get().getAvailableCountries()
        // Each fetched list of countries is saved through a Realm transaction before the single
        // completes.
        val stored = k_2(countries, { items -> networkProvider.writeTransaction(ItemsSaveTransaction(items)) }, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        // Callers only learn that the save finished, so the result is mapped to Unit.
        return f0_2(stored, { Unit }).I()
    }
}
