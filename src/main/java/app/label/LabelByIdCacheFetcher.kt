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
 * キャッシュからIDで取得する
 */
class LabelByIdCacheFetcher(
    override val scope: ScreenStateDispatcher,
    val repository: LabelSelection
) : OneArgUseCase<LabelId, Unit> {
    /**
     * Takes the label off the labels being edited (the counterpart of LabelByIdFetcher); runs on
     * Schedulers.io when subscribed.
     */
    override fun getSingle(labelId: LabelId): Single<Unit> {
        return ObservableExtensions.applyDefaults(
            Single.fromCallable { repository.removeLabel(labelId) }
                .subscribeOn(Schedulers.io())
        )
    }
}
