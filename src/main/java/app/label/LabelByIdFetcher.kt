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
 * IDでラベルを取得
 */
class LabelByIdFetcher(
    override val scope: ScreenStateDispatcher,
    val repository: LabelSelection
) : OneArgUseCase<LabelId, Unit> {
    /**
     * Adds the label to the labels being edited inside a CallableSource on Schedulers.io, so it happens when
     * subscribed and off the caller's thread, then applyDefaults wraps the result.
     */
    override fun getSingle(labelId: LabelId): Single<Unit> {
        return ObservableExtensions.applyDefaults(
            Single.fromCallable { repository.addLabel(labelId) }
                .subscribeOn(Schedulers.io())
        )
    }
}
