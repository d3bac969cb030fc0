/*
 * Puts an edited card into the shared editing value, wrapped in Some, each time its Single is
 * subscribed.
 */
package app.card.edit

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.webview.MutableValue
import core.option.Option
import core.option.Some
import javax.inject.Inject
import net.dorviria.domain.card.EditingCardInfo
import io.reactivex.rxjava3.core.Single

class EditingCardSaver @Inject constructor(
        override val scope: UseCaseDispatcher,
        val storage: MutableValue<Option<EditingCardInfo>>
) : OneArgUseCase<EditingCardInfo, Unit> {

    override fun getSingle(editingCardInfo: EditingCardInfo): Single<Unit> {
        return Single.fromCallable<Unit> {
            // Unlike the date editors, this writes without reading first, so it also fills a
            // storage that holds None.
            storage.accept(Some(editingCardInfo))
        }
    }
}
