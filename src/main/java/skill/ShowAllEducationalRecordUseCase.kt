package skill

import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.webview.ValueConsumer
import io.reactivex.rxjava3.core.Single

/**
 * Opens the my page's educational record section in full (after a record was added or deleted, so
 * the changed list shows whole): sets the section's "show all" state.
 */
class ShowAllEducationalRecordUseCase(
    override val scope: UseCaseDispatcher,
    private val showAllState: ValueConsumer<Boolean>,
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> = Single.fromCallable { showAllState.accept(true) }
}
