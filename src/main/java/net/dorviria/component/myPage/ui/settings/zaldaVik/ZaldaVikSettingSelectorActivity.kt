/*
 * Sets the action bar title from a company connection and finishes the screen on a dispatched task
 * event. Both come from subscriptions started in onCreate: the injected value source resets the
 * title on each item it emits, and the filtered dispatcher stream finishes the activity once. Both
 * subscriptions belong to the activity's auto-dispose scope, which onDestroy disposes.
 */
package net.dorviria.component.myPage.ui.settings.zaldaVik

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import connection.ZaldaVikViewItem
import dagger.android.support.DaggerAppCompatActivity
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import javax.inject.Inject
import app.jobs.ZaldaVikTask
import net.eightapp.R
import app.webview.ValueSource
import app.view.applyActionBarDefaults

/**
 * Shows one company connection, named by the id passed in the intent, and closes once a
 * ZaldaVikTask event arrives.
 */
class ZaldaVikSettingSelectorActivity : DaggerAppCompatActivity(),
    AutoDisposable by AutoDisposeDelegate() {
    @Inject
    lateinit var zaldaVikStore: ValueSource<ZaldaVikViewItem>

    @Inject
    lateinit var useCaseDispatcher: ScreenStateDispatcher

    @get:JvmName("getZaldaVikId\$component_main_my_page_eightRelease")
    internal val zaldaVikId: String by lazy {
        intent.getStringExtra(EXTRA_KEY_COMPANY_CONNECTION_ID)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_connection_setting_selector)
        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)
        // The title set here stands until the store emits, at which point setTitleFromCompany
        // replaces it.
        applyActionBarDefaults(supportActionBar, true, "")

        zaldaVikStore.observeChanges()
            .subscribe { setTitleFromCompany(this, it) }
            .autoDispose()

        // The screen closes on the first dispatched event that is a selection result.
        useCaseDispatcher.stateFlow()
            .filter { isSelectionResult(it) }
            .firstElement()
            .subscribe { finishOnResult(this, it) }
            .autoDispose()
    }

    /**
     * Disposing here ends both subscriptions; until then a title update can still run after
     * finish() has been called.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val EXTRA_KEY_COMPANY_CONNECTION_ID = "EXTRA_KEY_COMPANY_CONNECTION_ID"

        /**
         * Matches on task type only, so a ZaldaVikTask event for any connection id closes this
         * screen.
         */
        private fun isSelectionResult(result: UseCase.UseCaseEvent): Boolean {
            return result.useCase is ZaldaVikTask
        }

        /**
         * Closes on any ZaldaVikTask event, whether it succeeded or failed.
         */
        private fun finishOnResult(activity: ZaldaVikSettingSelectorActivity, result: UseCase.UseCaseEvent) {
            activity.finish()
        }

        private fun setTitleFromCompany(activity: ZaldaVikSettingSelectorActivity, item: ZaldaVikViewItem) {
            // Each emission sets the title again with the up button kept, so the most recently
            // emitted company name is what stays shown.
            applyActionBarDefaults(activity.supportActionBar, true, item.companyName,
                )
        }
    }
}
