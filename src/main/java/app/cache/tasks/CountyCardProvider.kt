package app.cache.tasks

import app.county.CountyRepository
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.preferences.AppPreferences
import api.client.ApiProvider
import app.provider2.CountyApi
import io.reactivex.rxjava3.core.Single
class CountyCardProvider(
        sourceFactory: UseCaseDispatcher,
        val apiProvider: ApiProvider<CountyApi>,
        val countyRepository: CountyRepository,
        val cacheStore: AppPreferences
) : TwoArgUseCase<String, Boolean, Unit> {

    override val scope = sourceFactory

    /**
     * When isCached is true the repository's cached() step runs after the update; otherwise the
     * county is stored in preferences.
     */
    override fun getSingle(county: String, isCached: Boolean): Single<Unit> =
        apiProvider.get().updateCountyCards(county)
                .d(
                        when (isCached) {
                            true -> countyRepository.cached()
                            false -> Single.fromCallable { cacheStore.county = county }
                        }
                )
                .n { Unit }
}
