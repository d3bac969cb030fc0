/*
 * Passes a list of label ids to the selection's setLabels.
 */
package app.label

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.label.select.LabelSelection
import app.rx.dispatch.ObservableExtensions
import net.dorviria.domain.label.Label
import net.dorviria.domain.label.LabelId
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single

/**
 * 指定したIDのラベルを取得する
 */
class LabelsByIdsFetcher(
    override val scope: ScreenStateDispatcher,
    val repository: LabelSelection
) : OneArgUseCase<List<LabelId>, Unit> {
    override fun getSingle(labelIds: List<LabelId>): Single<Unit> {
        // fromCallable defers the call until subscription, which then runs on Schedulers.io; the
        // list goes through as given, so an empty list reaches setLabels unchanged.
        return ObservableExtensions.applyDefaults(
            Single.fromCallable { repository.setLabels(labelIds) }
                .subscribeOn(Schedulers.io())
        )
    }
}
