package label.presenters

import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import app.dispatch5.ProgressType
import app.dispatch5.UseCase
import core.option.Option
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import net.dorviria.domain.label.Label
import net.eightapp.R
import reactive.observeEvents
import app.dispatch5.ScreenStateDispatcher
import app.label.LabelUpdater
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

/**
 * Disposal is delegated to the NameFieldBinder only; the other dependencies are held but not
 * disposed.
 */
class ListActivityDisposer(
    private val activity: AppCompatActivity,
    private val store: NameFieldBinder,
    private val routeHandler: ScreenStateDispatcher,
    private val useCase: LabelUpdater,
) : AutoDisposable by AutoDisposeDelegate(store) {

    /**
     * Binds the name field (filled with the given name, if any) and follows the update: a saved
     * name closes the screen.
     */
    @UiThread
    fun bindName(root: View, initialName: Option<String>) {
        store.bindName(root, initialName)
        useCase.observeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onUpdateEvent(it) }
            .autoDispose()
    }

    /** Done saves the typed name as the label's new name; other items are left to the activity. */
    fun onSaveMenuClick(item: MenuItem, label: Label): Boolean {
        if (item.itemId != R.id.done) return false
        useCase.executeWithProgress(Label.UserDefined(label.id, store.pendingName.toString()), ProgressType.ALL)
        return true
    }

    /** Done is enabled only while a name is typed. */
    fun handleSaveMenuVisible(item: MenuItem?) {
        item?.isEnabled = store.nameChanged
    }

    private fun onUpdateEvent(event: UseCase.UseCaseEvent) {
        when (event) {
            is UseCase.UseCaseEvent.Success<*> -> {
                Toast.makeText(activity.applicationContext, R.string.contact_tag_edit_toast_success_update_tag_toast, Toast.LENGTH_SHORT).show()
                activity.finish()
            }
            is UseCase.UseCaseEvent.Error ->
                Toast.makeText(activity, R.string.v8_toast_error_server_error_string, Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }
}
