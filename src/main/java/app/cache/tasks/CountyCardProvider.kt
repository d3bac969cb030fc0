/*
 * Sends a new country to the account API and, once that completes, either refreshes the user
 * status or stores the code locally, emitting Unit.
 */
package app.cache.tasks

import app.dispatch5.SingleUseCase
import app.userstatus.UserStatus
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.preferences.AppPreferences
import api.client.ApiProvider
import api.client.AccountApi as CountyApi
import io.reactivex.rxjava3.core.Single
class CountyCardProvider(
        sourceFactory: UseCaseDispatcher,
        val apiProvider: ApiProvider<CountyApi>,
        val countyRepository: SingleUseCase<UserStatus>,
        val cacheStore: AppPreferences
) : TwoArgUseCase<String, Boolean, Unit> {

    override val scope = sourceFactory

    override fun getSingle(county: String, isCached: Boolean): Single<Unit> =
        apiProvider.get().updateCountry(county)
                .andThen(
                        when (isCached) {
                            true -> countyRepository.getSingle().map { Unit }
                            false -> Single.fromCallable { cacheStore.setCountryCode(county) }
                        }
                )
                .map { Unit }
}
