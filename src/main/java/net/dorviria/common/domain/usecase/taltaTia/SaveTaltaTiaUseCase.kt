/*
 * Collects current and past job card ids from two list repositories, loads the matching entries
 * and saves them. It then clears the loaded entries and refreshes the save repository, all on the
 * io scheduler. If both lists are empty, it fails with NoCardIdsException before any work. If only
 * one list is empty, the mapper creates ids for that job type.
 */
package net.dorviria.common.domain.usecase.taltaTia

import career.cards.CardList as CardIdListRepository
import app.profile.card.JobType as CareerType
import taltatia.TaltaTiaRepository
import careermapper.TaltaTiaMapper
import careersave.TaltaTiaSaveRepository
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly as wrapSingle
import app.dispatch5.SingleUseCase as NoArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single

/**
 * 職歴を保存するためのユースケース
 */
class SaveTaltaTiaUseCase(
    override val scope: UseCaseDispatcher,
    private val currentJobCardIdListRepository: CardIdListRepository,
    private val pastJobCardIdListRepository: CardIdListRepository,
    private val taltaTiaRepository: TaltaTiaRepository,
    private val taltaTiaMapper: TaltaTiaMapper,
    private val saveRepository: TaltaTiaSaveRepository
) : NoArgUseCase<Unit> {
    override fun getSingle(): Single<Unit> {
        // Both id lists are read when getSingle is called, not on subscription, so later changes
        // to the repositories are not seen by this Single.
        val currentJobIds = currentJobCardIdListRepository.cards
        val pastJobIds = pastJobCardIdListRepository.cards

        // 現職、過去問わず、一切の情報が無い場合はエラーとする
        if (currentJobIds.isEmpty() && pastJobIds.isEmpty()) {
            return Single.error(NoCardIdsException())
        }

        // どちらかが無い場合は作る
        val fixedCurrentIds = currentJobIds.ifEmpty {
            taltaTiaMapper.createCardIds(CareerType.CURRENT_JOB)
        }
        val fixedPastIds = pastJobIds.ifEmpty {
            taltaTiaMapper.createCardIds(CareerType.PAST_JOB)
        }

        // 結合する
        val allCardIds = fixedCurrentIds + fixedPastIds

        val loaded = SingleFromCallable { taltaTiaRepository.get(allCardIds) }
        val saved = SingleFlatMap(loaded) { cards -> saveRepository.save(cards) }
        // Entries are cleared only after the save succeeds, so a failed save leaves them in the
        // repository.
        val cleared = SingleDoOnSuccess(saved) { taltaTiaRepository.clear(allCardIds) }
        // The Single from refresh becomes the result. onAssembly applies any registered RxJava
        // assembly hook to the finished chain.
        return wrapSingle(SingleFlatMap(cleared) { saveRepository.refresh() }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()))
    }

    class NoCardIdsException : Exception()
}
