/*
 * Fetches the tagging summary from the API and stores the response in a repository, reporting only
 * completion to the caller.
 */
package app.skilltag2

import api.client.ApiProvider
import api.SkillTaggingApi

import galrilia.GalriLiaSummaryRepository

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase as UseCase

import io.reactivex.rxjava3.core.Single

class GalriLiaSummaryFetcher(
    private val schedulers: ScreenStateDispatcher,
    private val provider: ApiProvider<SkillTaggingApi>,
    private val summaryRepository: GalriLiaSummaryRepository,
) : UseCase<Unit> {
    override fun getSingle(): Single<Unit> {
        // Saving happens before the map to Unit; a failed request saves nothing and the error
        // reaches the subscriber.
        return provider.get().getTaggingSummary()
            .doOnSuccess { summaryRepository.saveJson(it) }
            .map { Unit }
    }

    override val scope: ScreenStateDispatcher get() {
        return schedulers
    }
}
