/*
 * Fetches the available countries, replaces the locally stored list with them and, when no country
 * code is stored yet, picks one. getSingle attaches saveCountries as a per-item side effect and
 * maps each item to Unit, so the list is written before the caller sees success. saveCountries
 * writes through the Realm provider first, then matches the device time zone against the in-memory
 * list, parsing each note with the Gson held as clock.
 */
package app.cache.tasks

import android.content.Context
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import app.preferences.AppPreferences
import app.preferences.SharedKey
import app.model.PersonRecord
import app.events.isJapanRegion
import com.fasterxml.jackson.databind.JsonNode
import json.getString
import java.util.TimeZone
import api.client.ApiProvider
import api.client.CountryApi
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.core.Single
class CardListProvider(
        sourceFactory: UseCaseDispatcher,
        val apiProvider: ApiProvider<CountryApi>,
        val context: Context,
        val networkProvider: RealmProvider,
        val cacheStore: AppPreferences,
        val clock: com.google.gson.Gson) : SingleUseCase<Unit> {

    override val scope = sourceFactory

    override fun getSingle(): Single<Unit> {
        val countries = apiProvider.get().getAvailableCountries()
        val stored = ObservableDoOnEach(countries, { json -> saveCountries(json) }, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        // singleOrError fails when the API stream ends with no item or emits a second one, so
        // exactly one response is expected.
        return ObservableMap(stored, { Unit }).singleOrError()
    }

    // Stores the "eight_countries" list (PersonRecord: name holds the code, alias the name, note the
    // time zones as JSON); with no country code stored yet, picks the first country whose time
    // zones hold the device's zone, else JP or IN by the device locale.
    private fun saveCountries(json: JsonNode) {
        val countries = json.get("eight_countries").map {
            PersonRecord().apply {
                name = getString(it, "code")
                alias = getString(it, "name")
                note = it.get("time_zones").toString()
            }
        }
        networkProvider.writeTransaction(ItemsSaveTransaction(countries))
        if (cacheStore.getString(SharedKey.SHARED_KEY_COUNTRY_CODE, "").isEmpty()) {
            val timeZoneId = TimeZone.getDefault().id
            // For example, device zone Asia/Tokyo matches a record whose note is ["Asia/Tokyo"];
            // when several match, the earliest in the list wins.
            val country = countries.firstOrNull { clock.fromJson(it.note, Array<String>::class.java).contains(timeZoneId) }
            cacheStore.setCountryCode(country?.name ?: if (context.isJapanRegion()) "JP" else "IN")
        }
    }
}
