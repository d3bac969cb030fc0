/*
 * Lets the user edit their job description and save it. The text box is filled once from the
 * binder's stored value, and a counter tracks what is typed. The Done menu item runs the update
 * use case with the binder's query. A success event from that use case logs the action, shows a
 * toast and closes the screen. The binder's loading flag invalidates the menu, which sets whether
 * Done is enabled.
 */
package net.dorviria.component.myPage.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.actionlog.ActionLogger
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import dagger.android.support.DaggerAppCompatActivity
import androidx.activity.support.CardViewModel as EditJobDescriptionBinder
import app.webview.observable
import androidx.activity.support.WordCountUpdater
import javax.inject.Inject
import net.eightapp.R
import app.domain.usecase.JobDescriptionUpdater
import com.jakewharton.rxbinding4.widget.textChanges
import reactive.observeEvents
import app.view.UiUtils
import app.dispatch5.ProgressType

class EditJobDescriptionActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    @Inject lateinit var updateJobDescriptionUseCase: JobDescriptionUpdater

    @Inject lateinit var actionLogger: ActionLogger

    @Inject lateinit var binder: EditJobDescriptionBinder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_job_description)

        setSupportActionBar(findViewById(R.id.tool_bar))
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.profile_item_job_description_edit_title_navigation_bar)

        findViewById<View>(android.R.id.content).apply {
            val textCountView = this.findViewById<TextView>(R.id.text_count)
            val editText = this.findViewById<EditText>(R.id.edit_text)
            // Read from resources; the same limit drives both the counter and the input filter
            // below.
            val maxLength = context.resources.getInteger(R.integer.profile_item_job_description_edit_max_length)
            // Fill the edit text once with the first non-empty stored description
            binder.add(binder.navigatorHolder.observable
                    .map { it.value }
                    .filter { it.isNotEmpty() }
                    .take(1)
                    .subscribe { editText.setText(it) })
            // Each text change is passed to WordCountUpdater with the counter view and maxLength;
            // the binder holds this subscription.
            binder.add(editText.textChanges().subscribe(WordCountUpdater(binder, textCountView, this, maxLength)))
            // LengthFilter cuts longer typed or pasted text down to maxLength characters, so the
            // text can never pass the counter's limit.
            editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        addChild(binder)

        // Only Success events get through; any other event leaves the screen open and unchanged.
        updateJobDescriptionUseCase.observeEvents()
                .filter { it is app.dispatch5.UseCase.UseCaseEvent.Success<*> }
                .subscribe { handleUpdateResult() }
                .autoDispose()

        // distinctUntilChanged means the menu is rebuilt only when the loading flag actually
        // flips, not on repeated equal values.
        binder.loading
                .distinctUntilChanged()
                .subscribe { invalidateOptionsMenu() }
                .autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_done, menu)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Releases the subscriptions registered with autoDispose in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // Starts the update with the binder's current query; the result comes back through the
            // observeEvents subscription in onCreate, not through this call.
            R.id.menu_done -> updateJobDescriptionUseCase.executeWithProgress(binder.query, ProgressType.DELAYED)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_done)?.apply {
            // Done's enabled state copies the binder's current loading value; the value must be
            // non-null here or !! throws.
            isEnabled = binder.loading.value!!
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun handleUpdateResult() {
        actionLogger.showStringResource(R.string.action_log_activity_my_profile_update_job)
        val toastString = getString(R.string.profile_item_job_description_edit_toast)
        // Posting through a main-looper Handler puts the Toast on the main thread, whatever thread
        // delivered the success event.
        Handler(Looper.getMainLooper()).post { Toast.makeText(this, toastString, Toast.LENGTH_SHORT).show() }
        finish()
    }

    companion object
}
