/*
 * Saves a caller-supplied country code to preferences; fromCallable defers the write until the
 * Single is subscribed and emits Unit once it finishes.
 */
package app.cache.tasks

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Single
class CountryCodeLookup(
    sourceFactory: UseCaseDispatcher,
    val cacheStore: AppPreferences
) : OneArgUseCase<String, Unit> {

    override val scope = sourceFactory

    override fun getSingle(countryCode: String): Single<Unit> =
            Single.fromCallable {
                cacheStore.setCountryCode(countryCode)
            }
}
