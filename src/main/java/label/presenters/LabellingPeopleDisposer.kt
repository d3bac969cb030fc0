package label.presenters

import androidx.appcompat.app.AppCompatActivity
import app.actionlog.ActionLogger
import app.dispatch5.ScreenStateDispatcher
import app.label.LabelPersonsAttacher
import app.label.select.SelectPeopleListView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.dorviria.component.label.ui.LabellingPeopleAdapter
import net.dorviria.domain.label.LabelId

/**
 * Disposal follows the adapter's tracked subscriptions; screenStateDispatcher is only a
 * constructor parameter and is not kept.
 */
class LabellingPeopleDisposer(
    private val activity: AppCompatActivity,
    private val adapter: LabellingPeopleAdapter,
    private val store: SelectPeopleListView,
    screenStateDispatcher: ScreenStateDispatcher,
    private val useCase: LabelPersonsAttacher,
    private val labelId: LabelId,
    private val navigator: ActionLogger,
) : AutoDisposable by AutoDisposeDelegate(adapter) {

    /**
     * Mutable flag starting false, with no synchronization; meant for UI thread use.
     */
    var checked = false

}
