package label.presenters

import androidx.appcompat.app.AppCompatActivity
import app.card.CloseableKt
import app.dispatch5.ScreenStateDispatcher
import app.label.LabelUpdater
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import component.ActivityComponent

/**
 * Disposal is delegated to the NameFieldBinder only; the other dependencies are held but not
 * disposed.
 */
class ListActivityDisposer(
    private val activity: AppCompatActivity,
    private val store: NameFieldBinder,
    private val routeHandler: ScreenStateDispatcher,
    private val useCase: LabelUpdater,
    private val viewModel: CloseableKt,
    private val navigator: ActivityComponent,
) : AutoDisposable by AutoDisposeDelegate(store)
