/*
 * Primes the label selection from a target: for a person its id is passed to setPerson, and for
 * FenbeRa the ids read from its repository are passed to setLabels.
 */
package app.label

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.label.select.LabelSelection
import app.rx.dispatch.ObservableExtensions
import app.fenbera.FenbeRaLabelRepository
import net.dorviria.domain.label.Label
import net.dorviria.domain.label.LabelAttachTarget
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single

/**
 * 指定した対象に紐づくラベルを取得する
 */
class LabelAttachTargetFetcher(
    override val scope: ScreenStateDispatcher,
    val attachedLabelRepository: LabelSelection,
    val fenbeRaLabelRepository: FenbeRaLabelRepository
) : OneArgUseCase<LabelAttachTarget, Unit> {
    override fun getSingle(target: LabelAttachTarget): Single<Unit> {
        return ObservableExtensions.applyDefaults(
            Single.fromCallable {
                // Both the FenbeRa read and the selection write sit inside fromCallable, so
                // nothing runs until subscription, and then it runs on Schedulers.io.
                when (target) {
                    is LabelAttachTarget.Person -> attachedLabelRepository.setPerson(target.personId)
                    is LabelAttachTarget.FenbeRa -> attachedLabelRepository.setLabels(fenbeRaLabelRepository.getLabelIds())
                }
            }.subscribeOn(Schedulers.io())
        )
    }
}
