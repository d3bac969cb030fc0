package net.dorviria.component.main.news

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import app.company.CompanyValviLiaRepository
import app.company.CompanyValviLiaViewModel
import app.di.ComponentHolder
import app.hiring.CompanyDetailRouter
import app.hiring.FenraBexRouter
import app.navigation3.NavigationIntents
import app.tallarex.RouteKind
import app.valvilia.CompanyValviLiaLoader
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.component.main.news.compantValviLia.CompanyValviLiaAdapter
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.company.valviLia.CompanyValviLiaId
import net.eightapp.R

/**
 * The company visit notice opened from the news list (NewsFragment puts its id under [EXTRA_KEY_COMPANY_VISIT_NOTICE_ID]):
 * the company's header and its open hiring requirements (app/injection/CompanyValviLiaActivityMembersInjector's recipe),
 * loaded through the hiring API into one repository that the list reads.
 */
class CompanyValviLiaActivity : EightBaseActivity(), CompanyDetailRouter.CompanyDetailNavigator, FenraBexRouter.FenraBexNavigator {

    lateinit var adapter: CompanyValviLiaAdapter
    lateinit var companyValviLiaListItemsStore: CompanyValviLiaViewModel
    lateinit var loadCompanyValviLiaUseCase: CompanyValviLiaLoader
    lateinit var activityIntentResolver: NavigationIntents
    private val disposables = CompositeDisposable()

    /** The notice shown here; null only when the screen was started without it. */
    val companyValviLiaId: CompanyValviLiaId? by lazy {
        intent.getParcelableExtra<CompanyValviLiaId>(EXTRA_KEY_COMPANY_VISIT_NOTICE_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFromAppComponent()
        setContentView(R.layout.activity_company_valvi_lia)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<RecyclerView>(R.id.company_visit_notice_list).adapter = adapter
        disposables.add(companyValviLiaListItemsStore.observeChanges().subscribe { onNoticesLoaded(this, it) })
        companyValviLiaId?.let { disposables.add(loadCompanyValviLiaUseCase.execute(it)) }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun openCompanyDetail(companyId: CompanyId) {
        startActivity(activityIntentResolver.chatIntents.createCompanyDetailIntent(companyId))
    }

    override fun openFenraBex(fenraBexId: String) {
        startActivity(activityIntentResolver.chatIntents.createFenraBexIntent(fenraBexId, RouteKind.CompanyValviLia))
    }

    companion object {
        const val EXTRA_KEY_COMPANY_VISIT_NOTICE_ID = "EXTRA_KEY_COMPANY_VISIT_NOTICE_ID"

        /** The list shows the notice's rows (the company header, then its requirements or the empty row). */
        @JvmStatic
        fun onNoticesLoaded(activity: CompanyValviLiaActivity, notices: List<app.company.NoticeDraftState>) {
            activity.adapter.items = notices
            activity.adapter.notifyDataSetChanged()
        }
    }
}

/** Fills the fields from the core graph as CompanyValviLiaActivityMembersInjector does: one repository for the list and the load. */
private fun CompanyValviLiaActivity.injectFromAppComponent() {
    val component = ComponentHolder.getComponent()
    val repository = CompanyValviLiaRepository()
    adapter = CompanyValviLiaAdapter(CompanyDetailRouter(this, component.eightImageLoader()), FenraBexRouter(this))
    companyValviLiaListItemsStore = CompanyValviLiaViewModel(repository)
    activityIntentResolver = component.activityIntentResolver
    loadCompanyValviLiaUseCase = CompanyValviLiaLoader(component.useCaseDispatcher(), component.api(api.client.HiringApi::class.java), repository)
}
