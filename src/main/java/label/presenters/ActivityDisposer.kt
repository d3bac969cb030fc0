package label.presenters

import androidx.appcompat.app.AppCompatActivity
import app.actionlog.ActionLogger
import app.card.CloseableKt
import app.dispatch5.ScreenStateDispatcher
import app.label.LabelByNameFetcher
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import component.ActivityComponent

/**
 * Disposal is delegated to the NameFieldBinder, so disposing this disposes that binder's tracked
 * subscriptions; other fields take no part.
 */
class ActivityDisposer(
    private val activity: AppCompatActivity,
    private val store: NameFieldBinder,
    private val routeHandler: ScreenStateDispatcher,
    private val viewModel: LabelByNameFetcher,
    private val navigator: CloseableKt,
    private val resultHandler: ActivityComponent,
    private val eventSink: ActionLogger,
) : AutoDisposable by AutoDisposeDelegate(store)
