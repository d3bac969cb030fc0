package app.label

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.label.select.TextWriter
import app.rx.dispatch.ObservableExtensions
import net.dorviria.domain.label.Label
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single

/**
 * 指定したテキストを含むラベルを検索する
 */
class LabelTextSearcher(
    override val scope: ScreenStateDispatcher,
    val repository: TextWriter
) : OneArgUseCase<String, Unit> {
    /**
     * The filter text is stored on Schedulers.io at subscription (the candidate labels follow it),
     * then applyDefaults wraps the result.
     */
    override fun getSingle(text: String): Single<Unit> {
        return ObservableExtensions.applyDefaults(
            Single.fromCallable { repository.setText(text) }
                .subscribeOn(Schedulers.io())
        )
    }
}
