package app.skilltag2

import api.client.ApiProvider
import api.SkillTaggingApi

import galrilia.GalriLiaSummaryRepository

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase

import io.reactivex.rxjava3.core.Single

class GalriLiaSummaryFetcher(
    private val schedulers: ScreenStateDispatcher,
    private val provider: ApiProvider<SkillTaggingApi>,
    private val summaryRepository: GalriLiaSummaryRepository,
) : UseCase<Unit> {
    override fun single(): Single<Unit> {
        // Always fetches, with no cache check; the summary is stored before emitting Unit.
        return provider.get().getTaggingSummary()
            .h { summaryRepository.update(it) }
            .n { Unit }
    }

    override val scope: ScreenStateDispatcher get() {
        return schedulers
    }
}
