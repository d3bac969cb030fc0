/*
 * Fetches a requirement by hash and widens the single response to Any.
 */
package net.dorviria.requirement

import api.client.ApiProvider
import api.client.RequirementApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single

/**
 * hashから求人を取得するUseCase
 */
class RequirementHashFetcher(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<RequirementApi>
) : OneArgUseCase<String, Any> {

    override fun getSingle(hash: String): Single<Any> {
        // singleOrError turns an empty result into a NoSuchElementException error, and cast to Any
        // only changes the declared type.
        return apiProvider.get()
            .getRequirementByHash(hash)
            .singleOrError()
            .cast(Any::class.java)
    }
}
