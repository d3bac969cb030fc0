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
) : OneArgUseCase<String, List<Label>> {
    /**
     * Search runs on Schedulers.c at subscription, then applyDefaults wraps the result.
     */
    override fun getSingle(text: String): Single<List<Label>> {
        return ObservableExtensions.applyDefaults(
            Single.fromCallable { repository.search(text) }
                .subscribeOn(Schedulers.io())
        )
    }
}
