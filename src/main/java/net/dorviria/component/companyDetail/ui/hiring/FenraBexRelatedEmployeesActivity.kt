/*
 * Lists the employees related to a requirement whose id arrives as an intent extra. onCreate sets
 * up the toolbar, attaches the injected adapter to the list, and submits every list the store
 * emits until onDestroy disposes the subscription. Row taps arrive through the
 * UserListItem.TapListener callback. Each tap is logged with the current user's id, the
 * requirement id and the tapped person, and then opens that person's detail screen.
 */
package net.dorviria.component.companyDetail.ui.hiring

import app.actionlog.ActionLogger
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import common.logParamsOf
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.velroren.FenraBexItemsSource
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.person.PersonId
import app.person2.PersonIdSource
import app.model4.ShareScope
import app.ui3.UserItemRenderer as UserListItem
import app.webview.value
import rxinterop.observe
import app.view.UiUtils.setActionBarTitleRes

class FenraBexRelatedEmployeesActivity : DaggerAppCompatActivity(), UserListItem.TapListener,
    AutoDisposable by AutoDisposeDelegate() {
    companion object {
        private const val EXTRA_KEY_REQUIREMENT_ID = "EXTRA_KEY_REQUIREMENT_ID"
    }

    /**
     * The getter keeps a fixed JVM name, so other code in the module can call it by that name.
     */
    @get:JvmName("getRequirementId\$component_company_detail_eightRelease")
    internal val requirementId: FenraBexId by lazy {
        // The extra is read lazily, on the first tap, so a missing extra throws
        // NullPointerException at that point.
        intent.getParcelableExtra<FenraBexId>(EXTRA_KEY_REQUIREMENT_ID) ?: throw NullPointerException()
    }

    @Inject
    lateinit var store: FenraBexItemsSource

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var myPersonIdStore: PersonIdSource

    @Inject
    lateinit var adapter: FenraBexRelatedEmployeesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hiring_requirement_related_employees)

        setSupportActionBar(findViewById(R.id.tool_bar))
        setActionBarTitleRes(supportActionBar, true, R.string.job_requirement_related_employees_title)

        findViewById<RecyclerView>(R.id.list).adapter = adapter
        // Each emission replaces the whole list; ListAdapter diffs it against the previous one on
        // a background thread.
        store.observe()
            .subscribe { adapter.submitList(it) }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The toolbar's up button just finishes this activity and does not build a parent intent.
        android.R.id.home -> {
            finish();
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onTapUserListItem(personId: PersonId, personKind: ShareScope) {
        // The log comes first so the tap is recorded before navigation leaves the screen.
        actionLogger.logIdText(5030000030L,
            logParamsOf(myPersonIdStore.value, requirementId, personId)
        )

        startActivity(activityIntentResolver.cardIntents.buildPersonDetailIntent(personId, personKind))
    }
}
