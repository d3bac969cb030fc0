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
) : OneArgUseCase<LabelId, Label> {
    /**
     * The repository lookup runs inside a CallableSource on Schedulers.c, so it happens when
     * subscribed and off the caller's thread, then applyDefaults wraps the result.
     */
    override fun getSingle(labelId: LabelId): Single<Label> {
        return ObservableExtensions.applyDefaults(
            Single.fromCallable { repository.findLabel(labelId) }
                .subscribeOn(Schedulers.io())
        )
    }
}
