package app.skilltag2

import api.client.ApiProvider
import api.SkillTaggingApi

import galrilia.GalriLiaSummaryRepository

import usecase.SchedulerProvider
import app.dispatch5.UseCase

import zb.s_2

class GalriLiaSummaryFetcher(
    private val schedulers: SchedulerProvider,
    private val provider: ApiProvider<SkillTaggingApi>,
    private val summaryRepository: GalriLiaSummaryRepository,
) : UseCase<Unit> {
    override fun single(): s_2<Unit> {
        // Always fetches, with no cache check; the summary is stored before emitting Unit.
        return provider.get().getTaggingSummary()
            .h { summaryRepository.update(it) }
            .n { Unit }
    }

    override fun schedulerProvider(): SchedulerProvider {
        return schedulers
    }
}
