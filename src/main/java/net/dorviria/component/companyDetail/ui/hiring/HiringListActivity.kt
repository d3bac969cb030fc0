/*
 * Shows a company's hiring list in a RecyclerView and opens the chosen entry. onCreate reads the
 * company id from the launching intent. It asks the loader to fetch requirements unless the
 * activity is being restored or the intent requests cached data only. It then attaches the
 * injected adapter and ties the adapter to this activity's disposal. Row clicks come back through
 * openHiringDetail, which logs the event with the inflow source and starts a chat intent for the
 * item's published URL. The route kind for that intent is picked from the intent's route extra.
 */
package net.dorviria.component.companyDetail.ui.hiring

import app.action2.ActionId
import app.actionlog.ActionLogger
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.clicks.HiringDetailNavigator
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.domain.company.CompanyId
import app.tallarex.ActionLogSource as HiringListInflowSource
import app.tallarex.ContentKind as HiringListRoute
import app.tallarex.FenraBexListItem
import app.tallarex.RouteKind
import net.dorviria.ui.utils.DividerItemDecoration
import app.view.UiUtils.setActionBarTitleRes
import app.company4.CompanyDetailLoader

class HiringListActivity : DaggerAppCompatActivity(),
                           AutoDisposable by AutoDisposeDelegate(),
                           HiringDetailNavigator {
    companion object {
        private const val KEY_COMPANY_ID = "KEY_COMPANY_ID"
        private const val KEY_INFLOW_SOURCE = "KEY_INFLOW_SOURCE"
        private const val KEY_ROUTE = "KEY_ROUTE"
        private const val KEY_USE_CACHE_ONLY = "KEY_USE_CACHE_ONLY"
    }

    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var loadHiringRequirementsUseCase: CompanyDetailLoader
    @Inject
    lateinit var adapter: HiringListAdapter
    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    /**
     * The id is read on first use only, and the !! throws if the intent has no KEY_COMPANY_ID
     * extra.
     */
    @get:JvmName("getCompanyId\$component_company_detail_eightRelease")
    internal val companyId by lazy { intent.getParcelableExtra<CompanyId>(KEY_COMPANY_ID)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hiring_list)
        setSupportActionBar(findViewById(R.id.tool_bar))
        setActionBarTitleRes(supportActionBar, true, R.string.company_job_offer_page_list_title)

        // A restored activity (non-null savedInstanceState) does not fetch again.
        // KEY_USE_CACHE_ONLY defaults to false, so a fresh launch without it always triggers a
        // load.
        if (savedInstanceState == null && !intent.getBooleanExtra(KEY_USE_CACHE_ONLY, false)) {
            loadHiringRequirementsUseCase.execute(companyId)
        }

        findViewById<RecyclerView>(R.id.hiring_list).apply {
            adapter = this@HiringListActivity.adapter
            addItemDecoration(
                    DividerItemDecoration(
                            this@HiringListActivity,
                            ContextCompat.getDrawable(this@HiringListActivity,
                                                      R.drawable.hiring_list_divider),
                            12)
            )
        }

        // Adds the adapter as a child of this AutoDisposable; the dispose() call in onDestroy runs
        // after super.onDestroy.
        addChild(adapter)
    }

    override fun onDestroy() = super.onDestroy().also { dispose() }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home/up item closes this screen; every other item falls through to the default
        // handling.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun openHiringDetail(item: FenraBexListItem) {
        // A missing inflow source is allowed and is logged as an empty string.
        val inflowSource = intent.getSerializableExtra(KEY_INFLOW_SOURCE) as HiringListInflowSource?
        actionLogger.logEventWithParams(ActionId(5003000201L), mapOf("requirement_id" to item.id.value,
                  "source" to inflowSource?.value.orEmpty()))

        // The cast is to a non-null type, so a missing KEY_ROUTE extra throws. COMPANY maps to
        // CompanyTab and EVENT to PersonalTabEvent.
        val routeKind = when (intent.getSerializableExtra(KEY_ROUTE) as HiringListRoute) {
            HiringListRoute.COMPANY -> RouteKind.CompanyTab
            HiringListRoute.EVENT   -> RouteKind.PersonalTabEvent
        }
        startActivity(
                activityIntentResolver.chatIntents
                        .createFenraBexIntent(item.publishedUrl, routeKind)
        )
    }
}
