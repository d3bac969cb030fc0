package label.presenters

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import app.dispatch5.ProgressType
import app.dispatch5.UseCase
import core.option.Option
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import net.dorviria.component.label.ui.LabelCreateActivity
import net.dorviria.domain.label.Label
import net.eightapp.R
import reactive.observeEvents
import app.actionlog.ActionLogger
import app.dispatch5.ScreenStateDispatcher
import app.label.LabelByNameFetcher
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

/**
 * Disposal is delegated to the NameFieldBinder, so disposing this disposes that binder's tracked
 * subscriptions; other fields take no part.
 */
class ActivityDisposer(
    private val activity: AppCompatActivity,
    private val store: NameFieldBinder,
    private val routeHandler: ScreenStateDispatcher,
    private val viewModel: LabelByNameFetcher,
    private val eventSink: ActionLogger,
) : AutoDisposable by AutoDisposeDelegate(store) {

    /**
     * Binds the name field (filled with the given name, if any) and follows the creation: a created
     * label closes the screen, handing its id back to the caller.
     */
    @UiThread
    fun bindView(root: View, initialName: Option<String>) {
        store.bindName(root, initialName)
        viewModel.observeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onCreateEvent(it) }
            .autoDispose()
    }

    /** Done creates a label with the typed name; other items are left to the activity. */
    fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.done) return false
        viewModel.executeWithProgress(store.pendingName.toString(), ProgressType.ALL)
        return true
    }

    /** Done is enabled only while a name is typed. */
    fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.done)?.isEnabled = store.nameChanged
    }

    private fun onCreateEvent(event: UseCase.UseCaseEvent) {
        when (event) {
            is UseCase.UseCaseEvent.Success<*> -> {
                val label = event.result as Label
                Toast.makeText(activity.applicationContext, R.string.tag_icon_create_new_titlebar_done_toast, Toast.LENGTH_SHORT).show()
                activity.setResult(Activity.RESULT_OK, Intent().putExtra(LabelCreateActivity.RESULT_KEY_CREATED_LABEL_ID, label.id))
                activity.finish()
            }
            is UseCase.UseCaseEvent.Error ->
                Toast.makeText(activity, R.string.v8_toast_error_server_error_string, Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }
}
